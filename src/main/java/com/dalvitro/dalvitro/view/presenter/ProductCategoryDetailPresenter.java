/*
 * Presenter for a product category screen: it loads the filter options for a category, loads pages
 * of products for a chosen filter and sends like and unlike requests. Paging comes entirely from
 * the caller's page argument, so the presenter keeps no paging or id state. The loading indicator
 * is shown only for a first load, not a load-more, and is hidden on success and on both kinds of
 * error. detachView disposes the two constructor-supplied use cases and the field-injected like
 * use case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import java.util.List;

import javax.inject.Inject;

public class ProductCategoryDetailPresenter extends MvpBasePresenter<ProductFilterView> {
    /**
     * Field-injected after construction and null until then; likeProduct and detachView depend on
     * it.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;


    private final CategoryDetailUseCase categoryDetailUseCase;

    private final FilterCategoryUseCase filterUseCase;


    @Inject
    public ProductCategoryDetailPresenter(FilterCategoryUseCase filterCategoryUseCase, CategoryDetailUseCase categoryDetailUseCase) {
        this.categoryDetailUseCase = categoryDetailUseCase;
        filterUseCase = filterCategoryUseCase;
    }

    /**
     * Nothing loads here; the view must call productFilter and productWithFilter itself.
     */
    @Override
    public void initialize() {

    }

    public void productFilter(String id) {
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterCategoryUseCase.Params.forIdFilter(id));
    }


    public void productWithFilter(FilterEntity entity, int page, String id, boolean isLoadMore) {
        // The caller supplies the page, and isLoadMore is stored in the subscriber for both the
        // loading indicator and the view callback.
        categoryDetailUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore), CategoryDetailUseCase.Params.forFilter(entity, page, id));
    }


    public void likeProduct(int position, String id, boolean isLike) {
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }


    private class ProductSubscriber extends BaseObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        public ProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // With isLoadMore true no indicator is shown, although the success and error paths
            // still call hideLoading.
            if (!isLoadMore) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            // The list goes to the view, with the flag, before the indicator is hidden.
            getView().products(productEntities, isLoadMore);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // A network error hides the indicator before showing the unavailable message.
            getView().hideLoading();
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // A server error shows the result message and then hides the indicator.
            getView().showError(e.result);
            getView().hideLoading();
        }
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        categoryDetailUseCase.dispose();
        filterUseCase.dispose();
        // Throws NullPointerException if likeProductUseCase was never injected.
        likeProductUseCase.dispose();

    }

    /**
     * Filter results show no loading indicator; each kind of error only shows a message.
     */
    private class FilterSubscriber extends BaseObserver<FilterEntity> {
        @Override
        protected void onHandleSuccess(FilterEntity entity) {
            // The filter entity goes to the view without a null check.
            getView().filter(entity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }


    /**
     * Same flow as the order presenters' like subscriber, but on completion it reports through the
     * view's likeProduct instead of likeSuccess.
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
        public void onComplete() {
            super.onComplete();
            getView().likeProduct(like);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // Redraws the row at the stored position after the server rejects the request.
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            // Shows the network-unavailable string and redraws the affected row.
            getView().refreshItem(position);
        }
    }
}
