/*
 * View contract for order confirmation. It receives the confirmed order, redraws single items,
 * takes like results, and gets pageable related products.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface OrderConfirmView extends MvpView{
    void orderConfirm(OrderConfirmEntity entity);
    void refreshItem(int position);
    void likeSuccess(boolean like);
    void relativeProduct(List<ProductEntity> entity, boolean isLoadMore);
}
