/*
 * Declares order queries: a paged order list, one order's detail, and a confirmation driven by a
 * payment-method token. The list and the detail share OrderHistoryEntity.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface OrderRepository {
    /**
     * Takes an orderId together with the page and pageSize. How the id narrows the list is left to
     * the implementing class.
     */
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderList(String orderId,int page,int pageSize);

    Observable<BaseResponse<OrderHistoryEntity>>  orderDetail(String orderId);

    Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(String paymentMethodToken);
}
