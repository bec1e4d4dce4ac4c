/*
 * View contract for an order's detail screen. It receives the order, its latest ticket message,
 * like results, pageable related products and item redraws, and it exposes the transaction and
 * order ids it holds so callers can read them.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface OrderDetailView extends MvpView{
    void orderDetail(OrderHistoryEntity entity);
    void lastMessage(OrderTicket ticket);
    void refreshItem(int position);
    void likeSuccess(boolean like);
    void relativeProduct(List<ProductEntity> entity, boolean isLoadMore);
    String getTransactionId();
    String getOrderId();
}
