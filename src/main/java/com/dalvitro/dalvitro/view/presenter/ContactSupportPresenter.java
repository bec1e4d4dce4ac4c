/*
 * Loads and sends support tickets for a ContactSupportView. Reads go through three use cases (by
 * order, by ticket id, or the platform ticket), and each result reaches the view through
 * TicketSubscriber.ticketFetch. Writes build multipart text bodies and call an api object taken
 * from the view, which therefore must be a ContactSupportActivity; they run on the io scheduler
 * and deliver on the Android main thread. Successful writes are ignored, while failures on both
 * the read and write paths show the API result or the net_unavailable text. detachView disposes
 * the three read use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.mvpview.ContactSupportView;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.PlatformTicketUseCase;
import com.garrivan.domain.interactor.TicketByIdUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactSupportPresenter extends MvpBasePresenter<ContactSupportView> {
    @Inject
    OrderTicketUseCase orderTicketUseCase;
    @Inject
    TicketByIdUseCase ticketByIdUseCase;
    @Inject
    PlatformTicketUseCase platformTicketUseCase;

    @Inject
    public ContactSupportPresenter() {
    }

    @Override
    public void initialize() {

    }

    public void orderTicket(OrderHistoryEntity entity) {
        // Only entity.id is sent, so entity must not be null.
        orderTicketUseCase.executeCanEmitNull(new TicketSubscriber(), OrderTicketUseCase.Params.forOrder(entity.id));
    }

    public void ticket(String ticketId) {
        ticketByIdUseCase.executeCanEmitNull(new TicketSubscriber(), TicketByIdUseCase.Params.forTicket(ticketId));
    }

    public void platformTicket() {
        // The platform ticket request takes no parameters, so null is passed in place of Params.
        platformTicketUseCase.executeCanEmitNull(new TicketSubscriber(), null);
    }

    /**
     * Each text field becomes a RequestBody with media type text. type is fixed at 4 here, the
     * same value sendOrderTicket sends when its type is null.
     */
    public void createPlatformTicket(String email, @NotNull String content, MultipartBody.Part fileList) {
        RequestBody email1 = RequestBody.create(MediaType.parse("text"), email);
        RequestBody content1 = RequestBody.create(MediaType.parse("text"), content);
        // The cast in the next statement requires the attached view to be a
        // ContactSupportActivity, because the api object is read from its field; any other
        // ContactSupportView would throw ClassCastException.
        RequestBody type = RequestBody.create(MediaType.parse("text"), String.valueOf(4));
        ((ContactSupportActivity) getView()).api.createPlatformTicket(email1, content1, type, fileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendTicketSubscriber());
    }

    /**
     * type may be null, in which case the text 4 is sent, as in createPlatformTicket. Note that
     * the api call takes the parts in a different order from this method's arguments: type first,
     * then the order id, the content and the attachment part.
     */
    public void sendOrderTicket(String orderId, @Nullable String type, @NotNull String content, MultipartBody.Part part) {
        RequestBody orderIdParams = RequestBody.create(MediaType.parse("text"), orderId);
        RequestBody content1 = RequestBody.create(MediaType.parse("text"), content);
        RequestBody typeParams = type == null ? RequestBody.create(MediaType.parse("text"), "4")
                : RequestBody.create(MediaType.parse("text"), type);
        ((ContactSupportActivity) getView()).api.sendOrderTicket(typeParams, orderIdParams, content1, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendTicketSubscriber());
    }

    /**
     * Replies to a platform ticket; the orderId value goes first in the api call, followed by
     * email, content and the attachment part.
     */
    public void replyPlatformTicket(String orderId, String email, @NotNull String content, MultipartBody.Part part) {
        RequestBody email1 = RequestBody.create(MediaType.parse("text"), email);
        RequestBody content1 = RequestBody.create(MediaType.parse("text"), content);
        RequestBody orderIdParams = RequestBody.create(MediaType.parse("text"), orderId);
        ((ContactSupportActivity) getView()).api.replyPlatformTicket(orderIdParams, email1, content1, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendTicketSubscriber());
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        orderTicketUseCase.dispose();
        ticketByIdUseCase.dispose();
        platformTicketUseCase.dispose();
    }

    /**
     * A send needs no data back, so success does nothing and gives the view no confirmation from
     * this observer; only failures reach the view.
     */
    private class SendTicketSubscriber extends BaseObserver<Object> {

        @Override
        protected void onHandleSuccess(Object ticket) {
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }
    }

    /**
     * Shared by all three read methods, so ticketFetch cannot tell the view which request produced
     * the ticket.
     */
    private class TicketSubscriber extends BaseObserver<OrderTicket> {

        @Override
        protected void onHandleSuccess(OrderTicket ticket) {
            getView().ticketFetch(ticket);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // Same error handling as SendTicketSubscriber: a network failure shows
            // net_unavailable, and a server failure shows e.result.
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }
    }
}
