/*
 * View contract that receives related products, with a flag marking whether the list is a
 * load-more page.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface MoreLikelView extends MvpView{
    void relativeProduct(List<ProductEntity> entity, boolean isLoadMore);
}
