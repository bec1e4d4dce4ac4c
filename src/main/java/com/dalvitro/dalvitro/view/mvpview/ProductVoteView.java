/*
 * View contract that receives pageable product lists, with a load-more flag.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ProductVoteView extends MvpView {
    void products(List<ProductEntity> entity, boolean isLoadMore);
}
