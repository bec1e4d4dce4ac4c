/*
 * Implements TicketRepository over an AppApi client that the constructor gets once from the
 * ApiConnection instance for the Context. Each method forwards its arguments to one AppApi call
 * and returns that Observable unchanged: an order's ticket, the platform ticket, a ticket by id,
 * and a suggestion upload.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.TicketRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TicketDataRepository implements TicketRepository {

    private final AppApi api;

    @Inject
    public TicketDataRepository(Context context) {
        this.api = ApiConnection.getInstance(context).createApi(AppApi.class);
    }
    @Override
    public Observable<BaseResponse<OrderTicket>> orderTicket(String orderId) {
        return api.orderTicket(orderId);
    }

    @Override
    public Observable<BaseResponse<OrderTicket>> platformTicket() {
        return api.platformTicket();
    }

    @Override
    public Observable<BaseResponse<OrderTicket>> ticket(String ticketId) {
        return api.getTicket(ticketId);
    }

    /**
     * The multipart parts and both RequestBody values are forwarded exactly as the caller built
     * them; no encoding happens here.
     */
    public Observable<BaseResponse> sendSuggestion(List<MultipartBody.Part> list, RequestBody content, RequestBody contact) {
        return api.sendSuggestion(list, content, contact);
    }
}
