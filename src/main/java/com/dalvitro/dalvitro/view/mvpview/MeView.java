/*
 * View contract for a screen that shows feeds and a pageable list of products the user may like.
 * It also receives like results, redraws a single item, and gets a size from getUnpaid.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface MeView extends MvpView {
    void feeds(FeedsEntity entity);

    void mayLikeProduct(List<ProductEntity> entity, boolean isLoadMore);

    void refreshItem(int position);

    void likeSuccess(boolean like);

    void getUnpaid(int size);

}
