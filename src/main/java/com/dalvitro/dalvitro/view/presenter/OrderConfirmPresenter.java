/*
 * Loads the order confirmation for a transaction, shows it, and then pages through products
 * related to that order; it also sends like and unlike requests for a product. initialize casts
 * the view to OrderConfirmActivity, takes its transaction id and runs the confirmation use case.
 * When that succeeds with a non-null entity, the entity's id becomes orderId and the first page of
 * related products is requested. Each related-product page adds its size to skip, so the next
 * request carries a larger offset. detachView disposes all three use cases, including the
 * field-injected like use case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.mvpview.OrderConfirmView;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import java.util.List;

import javax.inject.Inject;

public class OrderConfirmPresenter extends MvpBasePresenter<OrderConfirmView> {
    private ProductListUseCase productListUseCase;
    private OrderConfirmUseCase orderConfirmUseCase;

    /**
     * Field-injected after the constructor runs, so it is null until the injector sets it. It is
     * package-private so the generated injector in this package can assign it.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;
    private String transactionId;
    /**
     * Taken from the confirmation entity and passed with skip when related products are requested.
     */
    private String orderId;
    /**
     * Running total of related products received; for example, after pages of 10 and 4 items it is
     * 14.
     */
    private int skip;

    @Override
    public void initialize() {
        // The cast requires the attached view to be an OrderConfirmActivity; any other
        // OrderConfirmView implementation throws ClassCastException here.
        transactionId = ((OrderConfirmActivity) getView()).getTransactionId();
        // The confirmation may arrive as null, so OrderConfirmSubscriber checks for null before it
        // reads the entity.
        orderConfirmUseCase.executeCanEmitNull(new OrderConfirmSubscriber(), OrderConfirmUseCase.Params.forID(transactionId));
    }

    @Inject
    public OrderConfirmPresenter(ProductListUseCase productListUseCase, OrderConfirmUseCase orderConfirmUseCase) {
        this.productListUseCase = productListUseCase;
        this.orderConfirmUseCase = orderConfirmUseCase;
    }

    public void saveProduct(int position, String id, boolean isLike) {
        // Position is kept in the subscriber so the same list row can be refreshed if the request
        // fails.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }

    public void relativeProduct(boolean isLoadMore) {
        // Uses whatever orderId and skip hold at call time; a call before the confirmation
        // succeeds sends a null orderId.
        productListUseCase.execute(new OrderLikeProduct(isLoadMore), ProductListUseCase.Params.OrderRelativeProduct(orderId, skip));
    }


    private class OrderLikeProduct extends DefaultObserver<List<ProductEntity>> {
        private boolean isLoadMore;

        public OrderLikeProduct(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onNext(List<ProductEntity> value) {
            super.onNext(value);
            // The view gets the list, even a null one, before skip moves on.
            getView().relativeProduct(value, isLoadMore);
            if (value != null) {
                // With skip at 10 and a page of 5 items, skip becomes 15 and the next call passes
                // 15.
                skip = skip + value.size();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    private class OrderConfirmSubscriber extends BaseObserver<OrderConfirmEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            // The loading indicator appears when the subscription starts and is hidden in
            // onComplete.
            getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(OrderConfirmEntity entity) {
            // The view is updated first, so it also receives a null entity.
            getView().orderConfirm(entity);
            if (entity == null) {
                return;
            }
            // A null id leaves orderId at its earlier value rather than clearing it.
            if (entity.id != null) {
                orderId = entity.id;
            }
            // Related products are requested only after a non-null confirmation arrives, and
            // always as a fresh load rather than a load-more.
            relativeProduct(false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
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
            // Redraws the row at the stored position so it shows the state held in its data after
            // the failed request.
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
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // All three use cases are disposed here; likeProductUseCase must already be injected or
        // this throws NullPointerException.
        likeProductUseCase.dispose();
        productListUseCase.dispose();
        orderConfirmUseCase.dispose();
    }

}
