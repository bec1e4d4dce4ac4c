/*
 * Backs a filterable product list. The view calls productFilter to load the filter options for a
 * category, productWithFilter to load a page of products for a chosen FilterEntity, page and sort,
 * and likeProduct to toggle a product's like. initialize does nothing, so no request is made until
 * the view asks. Each request pairs a use case with a private BaseObserver subclass that turns
 * success, server errors and network errors into view calls, and detachView disposes the three use
 * cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import java.util.List;

import javax.inject.Inject;

public class ProductExclusivePresenter extends MvpBasePresenter<ProductFilterView> {
    private final ExclusiveDetailUseCase  categoryDetailUseCase;
    private final FilterUseCase filterUseCase;
    /**
     * Set by field injection after construction, so it must be injected before likeProduct or
     * detachView is called.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;

    @Inject
    public ProductExclusivePresenter(FilterUseCase filterUseCase, ExclusiveDetailUseCase  categoryDetailUseCase) {
        this.categoryDetailUseCase = categoryDetailUseCase;
        this.filterUseCase = filterUseCase;
    }


    @Override
    public void initialize() {
    }

    public void productFilter(String categoryId) {
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterUseCase.Params.forIdFilter(categoryId));

    }

    /**
     * page and sort are passed through unchanged, while isLoadMore stays with the observer to
     * choose between a fresh list and an appended one and to decide whether to show the loading
     * indicator.
     */
    public void productWithFilter(FilterEntity filterEntity, int page, boolean isLoadMore, String sort) {
        categoryDetailUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore),
                ExclusiveDetailUseCase.Params.forFilter(filterEntity, page, sort));
    }

    public void likeProduct(int position, String productId, boolean like) {
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, productId, like), LikeProductUseCase.Params.forProduct(productId, like));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        categoryDetailUseCase.dispose();
        filterUseCase.dispose();
        likeProductUseCase.dispose();
    }

    private class ProductSubscriber extends BaseObserver<List<ProductEntity> > {
        private final boolean isLoadMore;

        public ProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // A load-more request shows no loading indicator while a first load does, but
            // hideLoading is still called on success, network error and server error either way.
            if (!isLoadMore) {
                getView().showLoading();
            }

        }

        @Override
        protected void onHandleSuccess(List<ProductEntity>  productEntities) {
            getView().products(productEntities, isLoadMore);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().hideLoading();
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }

        @Override
        protected void handleServerError(ApiException apiException) {
            super.handleServerError(apiException);
            getView().showError(apiException.result);
            getView().hideLoading();
        }
    }

    /**
     * Filter loading shows no loading indicator; on failure only a message is shown.
     */
    private class FilterSubscriber extends BaseObserver<FilterEntity> {

        @Override
        protected void onHandleSuccess(FilterEntity filterEntity) {
            getView().filter(filterEntity);
        }

        @Override
        protected void handleServerError(ApiException apiException) {
            super.handleServerError(apiException);
            getView().showError(apiException.result); }
        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    private class LikeSubscriber extends BaseObserver {
        private final int position;
        private final String productId;
        private final boolean like;

        public LikeSubscriber(int position, String productId, boolean like) {
            this.position = position;
            this.productId = productId;
            this.like = like;
        }

        @Override
        protected void onHandleSuccess(Object object) {

            // Records the new like state for productId in the session, and the view is told later,
            // in onComplete.
            BaseApplication.mSession.setLiked(productId, like);

        }

        /**
         * Both failure paths show a message and ask the view to redraw the row at position, and
         * the session is not updated on either.
         */
        @Override
        protected void handleServerError(ApiException apiException) {
            super.handleServerError(apiException);
            getView().showError(apiException.result);
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Reports the requested like state to the view, and this is the only place this
            // observer signals a finished like to it.
            getView().likeProduct(like);
        }
    }
}
