/*
 * Drives a product collection screen through a ProductFilterView: it loads a collection's filter
 * options, pages its products, and toggles product likes. Its three use cases are filled in by
 * field injection after the empty constructor has run, so no public method may be called before
 * injection. Each public method starts one use case with its own observer, and that observer
 * reports back to the view. Server errors show the API result text, and network errors show the
 * net_unavailable string. detachView disposes all three use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CollectionPresenter extends MvpBasePresenter<ProductFilterView> {
    @Inject
    FilterUseCase filterUseCase;
    @Inject
    BannerCollectionUseCase bannerCollectionUseCase;
    @Inject
    LikeProductUseCase likeProductUseCase;

    @Inject
    public CollectionPresenter() {

    }

    @Override
    public void initialize() {

    }

    /**
     * Loads the filter options for collection id; FilterSubscriber passes them to view.filter or
     * shows an error.
     */
    public void filter(@NotNull String id) {
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterUseCase.Params.forIdFilter(id));
    }

    /**
     * Requests one page of the collection's products. isLoadMore is not sent; it only travels to
     * ProductSubscriber, which uses it to decide whether to show the loading indicator and whether
     * the view should append the page. Note that the Params argument order differs from this
     * method's: query first, then pageSize, id, filter and sort.
     */
    public void collectionProduct(String id, HashMap<String, String> filter, int query, String sort, int pageSize, boolean isLoadMore) {
        bannerCollectionUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore), BannerCollectionUseCase.Params.forColletion(query, pageSize,id, filter, sort));
    }

    public void productLike(int position, @NotNull String productId, boolean like) {
        // position is kept only so the list item can be redrawn if the request fails; productId
        // and like go both to the request and to the session update on success.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, productId, like), LikeProductUseCase.Params.forProduct(productId, like));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All three use cases are released here, whichever of them were actually started.
        super.detachView(retainInstance);
        bannerCollectionUseCase.dispose();
        filterUseCase.dispose();
        likeProductUseCase.dispose();
    }


    /**
     * Reports filter results; unlike ProductSubscriber, it never touches the loading indicator.
     */
    private class FilterSubscriber extends BaseObserver<FilterEntity> {

        @Override
        protected void onHandleSuccess(FilterEntity entity) {
            getView().filter(entity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // The server's result field from ApiException is shown to the user as the error text.
            getView().showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // A network failure shows the localized net_unavailable string, read through the
            // view's Context, instead of the exception text.
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    /**
     * Delivers one page of products. The isLoadMore flag captured when the request was made
     * decides both the loading indicator and how the view treats the page.
     */
    private class ProductSubscriber extends BaseObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        public ProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // With isLoadMore true, for example when fetching page 2, no loading indicator is
            // shown, so the current list stays visible; with false, the indicator appears before
            // the request starts.
            if (!isLoadMore)
                getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> entity) {
            getView().products(entity, isLoadMore);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // hideLoading is called on each of the three ways a request can end (server error,
            // network error and completion), so the indicator is cleared however it ends; it is
            // also called for load-more requests that never showed it.
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().hideLoading();
        }
    }

    /**
     * Uses the raw BaseObserver type because the like response body is not read; only success or
     * failure matters.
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
            // On success, the shared session in BaseApplication records the new like state for
            // this product id; the list item itself is not redrawn here.
            BaseApplication.mSession.setLiked(id, like);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // On failure, the view is told to redraw the item at position after the error is
            // shown.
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
            // Under the RxJava contract, onComplete follows a successful response and not an
            // error, so likeProduct reports only successful toggles, while failures go through
            // refreshItem above.
            getView().likeProduct(like);
        }
    }
}
