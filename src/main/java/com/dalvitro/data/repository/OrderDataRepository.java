/*
 * Serves order data through AppApi: confirmation details for one order, a paged list filtered by
 * status, and the full detail of one order. Each method forwards its arguments unchanged and
 * returns the endpoint's Observable. The AppApi created in the constructor is the only state.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.OrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class OrderDataRepository implements OrderRepository {

    private final AppApi api;

    @Inject
    public OrderDataRepository(Context context) {
        // Assigned only here, and the final field keeps it fixed for the life of the repository.
        api = ApiConnection.getInstance(context).createApi(AppApi.class);
    }
    @Override
    public Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(String orderId) {
        return api.orderConfirm(orderId);
    }

    @Override
    public Observable<BaseResponse<List<OrderHistoryEntity>>> orderList(String status, int page, int size) {
        // status, page and size go to the endpoint unchecked, so valid status values and page
        // ranges are set by the server.
        return api.orderList(status, page, size);
    }

    @Override
    public Observable<BaseResponse<OrderHistoryEntity>> orderDetail(String orderId) {
        // Returns one OrderHistoryEntity, the same type that orderList returns in a list.
        return api.orderDetail(orderId);
    }
}
