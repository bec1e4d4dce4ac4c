/*
 * Presenter for an order's detail screen: it loads the order detail, the order's latest ticket
 * message and pages of related products, and sends like and unlike requests. initialize does
 * nothing, so every load runs only when the view calls the matching public method. The
 * product-list use case arrives through the constructor, and the other three are field-injected
 * afterwards. Related-product paging keeps its offset in skip, which grows by the size of each
 * received page. detachView disposes all four use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import android.text.TextUtils;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.OrderDetailView;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderDetailUseCase;
import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class OrderDetailPresenter extends MvpBasePresenter<OrderDetailView> {
    /**
     * The three field-injected use cases are null until the factory or injector assigns them after
     * construction.
     */
    @Inject
    OrderTicketUseCase orderTicketUseCase;
    @Inject
    LikeProductUseCase likeProductUseCase;
    @Inject
    OrderDetailUseCase detailUseCase;
    /**
     * Filled lazily from the view the first time relativeProduct runs with it null or empty.
     */
    private String orderId;
    private ProductListUseCase productListUseCase;
    /**
     * Running count of related products received; a page of 8 after 12 makes it 20.
     */
    private int skip;
    private String transactionId;

    @Inject
    public OrderDetailPresenter(ProductListUseCase productListUseCase) {
        this.productListUseCase = productListUseCase;
    }

    /**
     * Nothing is started here: the view must call orderDetail, lastMessage or relativeProduct
     * itself.
     */
    @Override
    public void initialize() {

    }

    public void relativeProduct(boolean isLoadMore) {
        // TextUtils.isEmpty is true for both null and an empty string, so the view is asked again
        // on each call until it returns a non-empty id.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getView().getOrderId();
        }
        productListUseCase.execute(new OrderLikeProduct(isLoadMore), ProductListUseCase.Params.OrderRelativeProduct(orderId, skip));
    }

    public void lastMessage(String orderId) {
        // Uses the parameter, which shadows the field; the orderId field is neither read nor
        // changed here.
        orderTicketUseCase.executeCanEmitNull(new OrderTicketSubscriber(), OrderTicketUseCase.Params.forOrder(orderId));
    }

    private class OrderTicketSubscriber extends BaseObserver<OrderTicket> {
        @Override
        protected void onHandleSuccess(OrderTicket entity) {
            // The ticket is passed to the view unchanged, without a null check.
            getView().lastMessage(entity);
        }
    }


    public void saveProduct(int position, String id, boolean isLike) {
        // Position is kept so the row can be refreshed if the like request fails.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }


    public void orderDetail(@Nullable String id) {
        // A null id returns at once: no request is made and no loading indicator appears.
        if (id == null) {
            return;
        }
        detailUseCase.executeCanEmitNull(new OrderDetailSubscriber(), OrderDetailUseCase.Params.forOrder(id));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposes all four use cases; any field-injected one left null would throw
        // NullPointerException here.
        productListUseCase.dispose();
        orderTicketUseCase.dispose();
        detailUseCase.dispose();
        likeProductUseCase.dispose();
    }

    /**
     * Delivers one page of related products and moves the offset forward. Unlike
     * OrderConfirmPresenter's version, it also shows server errors.
     */
    private class OrderLikeProduct extends DefaultObserver<List<ProductEntity>> {
        private boolean isLoadMore;

        public OrderLikeProduct(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Hides the loading indicator once the related-product stream completes.
            getView().hideLoading();
        }

        @Override
        public void onNext(List<ProductEntity> value) {
            super.onNext(value);
            // The view gets the page, even a null one, before skip is advanced.
            getView().relativeProduct(value, isLoadMore);
            if (value != null) {
                skip = skip + value.size();
            }
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // Shows the result carried by the ApiException.
            getView().showError(e.result);
        }
    }

    /**
     * Raw BaseObserver: the like response body is ignored.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int position;
        private final String id;
        private final boolean like;

        public LikeSubscriber(int position, String id, boolean like) {
            this.position = position;
            this.id = id;
            this.like = like;
        }

        @Override
        protected void onHandleSuccess(Object o) {

            // The session records the new like state only after the server accepts it.
            BaseApplication.mSession.setLiked(id, like);   // 星照亮后

        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // Redraws the row at the stored position after the failed request.
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Reports the requested like state to the view once the stream completes.
            getView().likeSuccess(like);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // Shows the network-unavailable string and redraws the affected row.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }

    /**
     * Shows loading on start and hides it on completion; it overrides no error hook, so errors get
     * only BaseObserver's default handling.
     */
    private class OrderDetailSubscriber extends BaseObserver<OrderHistoryEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(OrderHistoryEntity entity) {
            // Passes the detail entity to the view without a null check.
            getView().orderDetail(entity);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }
}
