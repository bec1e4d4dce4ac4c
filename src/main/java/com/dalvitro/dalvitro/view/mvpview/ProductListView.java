/*
 * View contract for a plain pageable product list that also redraws items and takes like results.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ProductListView extends MvpView {
    void productList(List<ProductEntity> entity, boolean isLoadMore);

    void refreshItem(int position);

    void likeSuccess(boolean like);
}
