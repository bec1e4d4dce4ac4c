/*
 * Drives a paged product list view in two modes. With a usable filter, requests send the filter
 * and an offset, and the filtered subscriber moves the offset by 50 per completed request.
 * Otherwise requests send the offset, a group number and the view's menu id, and the offset moves
 * by the number of items received. Both subscribers change the shared skip and groupNo as results
 * arrive, so a load-more relies on an earlier refresh. Likes go through a separate use case that
 * updates the session and the view.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * desc 商品列表 presenter
 **/
public class ProductListPresenter extends MvpBasePresenter<ProductListView> {
    private ProductListUseCase productListUseCase;
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;
    //分页偏移量
    private int skip = 0;
    /**
     * Goes up by one on each unfiltered refresh so that a new group is requested. Goes down by one
     * when an unfiltered refresh fails, but never below 0. It starts at 0, so the first initialize()
     * asks for group 1.
     */
    private int groupNo = 0;

    @Inject
    public ProductListPresenter(ProductListUseCase productListUseCase) {
        this.productListUseCase = productListUseCase;
    }

    /**
     * Null or unavailable means unfiltered mode. refresh() and loadMoreData() check this field on
     * each call to pick the mode.
     */
    private FilterEntity productFilter;

    /**
     * 筛选
     */
    public void setProductFilter(FilterEntity productFilter) {
        this.productFilter = productFilter;
        // Only an available filter reloads at once. A null or unavailable one is just stored, and
        // the list switches mode on the next refresh().
        if (this.productFilter != null && this.productFilter.isAvalabile()) {
            filterRefresh();
        }
    }


    @Override
    public void initialize() {
        // Starting from 0 makes the increment in noFilterRefresh() ask for group 1. The filter is
        // not consulted here.
        groupNo = 0;
        noFilterRefresh();
    }


    public void refresh() {//该刷新要判断是否有筛选 因为筛选和非筛选刷新是不一样的
        if (productFilter != null && productFilter.isAvalabile()) {
            filterRefresh();
        } else {
            noFilterRefresh();
        }
    }

    public void filterRefresh() {
        skip = 0;
        productListUseCase.execute(new ProductFilterListSubscriber(false),
                ProductListUseCase.Params.productList(skip, productFilter));
    }


    public void noFilterRefresh() {
        skip = 0;
        //刷新的时候分组号加1 达到新的某一组的目的
        groupNo++;
        // The view is cast to ProductListFragment to read its menu id, so this needs an attached
        // view of that type.
        productListUseCase.execute(new ProductListSubscriber(false),
                ProductListUseCase.Params.productList(skip, groupNo, ((ProductListFragment) getView()).getMenuId()));
    }


    //加载更多
    public void loadMore() {
        // Keeps the current group and offset, so the next page continues the same group. Call this
        // after a refresh has set them.
        productListUseCase.execute(new ProductListSubscriber(true),
                ProductListUseCase.Params.productList(skip, groupNo, ((ProductListFragment) getView()).getMenuId()));
    }

    //筛选的加载更多
    public void filterLoadMore() {
        // Uses the offset left by the filtered subscriber, for example 50 after one completed
        // filtered refresh.
        productListUseCase.execute(new ProductFilterListSubscriber(true),
                ProductListUseCase.Params.productList(skip, productFilter));
    }


    public void loadMoreData() {//要判断是否有筛选 因为筛选和非筛选的加载更多是不一样的
        if (productFilter != null && productFilter.isAvalabile()) {
            filterLoadMore();
        } else {
            loadMore();
        }
    }

    public void likeProduct(int position, String id, boolean like) {
        // The subscriber keeps position, id and like so that its callbacks can update the session
        // and the matching row.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like));
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both use cases are disposed after the base class has detached the view.
        productListUseCase.dispose();
        likeProductUseCase.dispose();
    }


    /**
     * 筛选商品列表订阅者
     */
    private class ProductFilterListSubscriber extends DisposableObserver<List<ProductEntity>> {

        private final boolean isLoadMore;

        public ProductFilterListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Only a refresh shows the loading indicator; a load-more does not.
            if (!isLoadMore)
                getView().showLoading();
        }

        @Override
        public void onNext(List<ProductEntity> list) {
            // The flag is passed on so the view can tell a fresh page from an appended one.
            getView().productList(list, isLoadMore);
        }


        @Override
        public void onError(Throwable e) {
            // Leaves skip unchanged, so the next filterLoadMore() asks for the same offset again.
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            // Moves the offset by a fixed 50 whatever the list size: a refresh that returns 20
            // items still leaves skip at 50.
            skip += 50;
            getView().hideLoading();
        }
    }


    /**
     * 商品列表订阅者
     */
    private class ProductListSubscriber extends DefaultObserver<List<ProductEntity>> {

        private final boolean isLoadMore;

        public ProductListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (!isLoadMore)
                getView().showLoading();
        }

        @Override
        public void onNext(List<ProductEntity> list) {
            // If the view has gone, the list is dropped and skip is not advanced.
            super.onNext(list);
            if (getView() == null) return;
            getView().productList(list, isLoadMore);
            // The offset grows by the real count: skip 0 plus 30 items gives 30 for the next
            // loadMore(). An empty list leaves it unchanged.
            skip += list.size();
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Hides the indicator. A load-more error leaves groupNo alone, so the next loadMore()
            // still asks for the same group.
            getView().hideLoading();
            //出错的时候分组号减1
            if (!isLoadMore) groupNo--;
            // The clamp means the next unfiltered refresh asks for group 1 at the lowest.
            groupNo = groupNo < 0 ? 0 : groupNo;
        }
    }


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
        protected void onHandleSuccess(Object data) {
            // Records the new liked state for id in the shared session.
            BaseApplication.mSession.setLiked(id, like);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().likeSuccess(like);
        }


        @Override
        protected void handleServerError(ApiException restError) {
            super.handleServerError(restError);
            getView().showError(restError.result);
            // Shows the server's result text and asks the view to redraw the row at position after
            // the failed change.
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable ex) {
            super.onNetWorkError(ex);
            // Without a network, the message comes from the net_unavailable string resource
            // through the view's context.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }

}
