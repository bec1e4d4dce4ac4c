/*
 * Drives a paged list of products related to one product, and each public loading method takes
 * that product's id. Every request, filtered or not, asks for products related to the id at the
 * current offset. A usable filter only chooses the filtered subscriber, which moves the offset by
 * 50 per completed request, while the unfiltered subscriber moves it by the number of items
 * received. The shared skip field ties a load-more to the earlier refresh, and likes go through a
 * separate use case that updates the session and the view.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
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
 * desc 相关商品列表 presenter
 **/
public class ProductMoreListPresenter extends MvpBasePresenter<ProductListView> {
    private ProductListUseCase productListUseCase;
    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;
    //分页偏移量
    private int skip = 0;
    private int groupNo = 0;

    @Inject
    public ProductMoreListPresenter(ProductListUseCase productListUseCase) {
        this.productListUseCase = productListUseCase;
    }

    private FilterEntity productFilter;

    /**
     * 筛选
     */
    public void setProductFilter(FilterEntity productFilter, String productId) {
        this.productFilter = productFilter;
        // Only an available filter reloads right away with the given id. Otherwise the filter is
        // just stored for the next refresh(String) or loadMoreData(String).
        if (this.productFilter != null && this.productFilter.isAvalabile()) {
            filterRefresh(productId);
        }
    }

    public void initialize(String productId) {
        groupNo = 0;
        noFilterRefresh(productId);
    }

    public void refresh(String productId) {//该刷新要判断是否有筛选 因为筛选和非筛选刷新是不一样的
        if (productFilter != null && productFilter.isAvalabile()) {
            filterRefresh(productId);
        } else {
            noFilterRefresh(productId);
        }
    }

    public void filterRefresh(String productId) {
        skip = 0;
        // The offset is reset to 0 first, so this request fetches the first page.
        productListUseCase.execute(new ProductFilterListSubscriber(false),
                ProductListUseCase.Params.relativeProduct(productId, skip));
    }


    public void noFilterRefresh(String productId) {
        skip = 0;
        //刷新的时候分组号加1 达到新的某一组的目的
        groupNo++;
        productListUseCase.execute(new ProductListSubscriber(false),
                ProductListUseCase.Params.relativeProduct(productId, skip));
    }


    //加载更多
    public void loadMore(String productId) {
        // Continues from the offset the last subscriber left. Pass the same id as the refresh,
        // because the offset belongs to that list.
        productListUseCase.execute(new ProductListSubscriber(true),
                ProductListUseCase.Params.relativeProduct(productId, skip));
    }

    //筛选的加载更多
    public void filterLoadMore(String productId) {
        // Uses the offset that the filtered subscriber moves in steps of 50.
        productListUseCase.execute(new ProductFilterListSubscriber(true),
                ProductListUseCase.Params.relativeProduct(productId, skip));
    }


    public void loadMoreData(String productId) {//要判断是否有筛选 因为筛选和非筛选的加载更多是不一样的
        if (productFilter != null && productFilter.isAvalabile()) {
            filterLoadMore(productId);
        } else {
            loadMore(productId);
        }
    }

    public void likeProduct(int position, String id, boolean like) {
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like));
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        productListUseCase.dispose();
        likeProductUseCase.dispose();
    }

    /**
     * Does nothing. Loading here needs a product id, so callers use initialize(String).
     */
    @Override
    public void initialize() {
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
            // Only a refresh shows the loading indicator.
            if (!isLoadMore)
                getView().showLoading();
        }

        @Override
        public void onNext(List<ProductEntity> list) {
            getView().productList(list, isLoadMore);
        }


        @Override
        public void onError(Throwable e) {
            // Only hides the indicator. skip stays the same, so the next filtered load-more
            // repeats the offset.
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            // Adds 50 whatever the list size: skip goes from 0 to 50 after a refresh that returned
            // 12 items.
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
            super.onNext(list);
            // When the view is gone, the list is dropped and skip is left as it was.
            if (getView() == null) return;
            getView().productList(list, isLoadMore);
            // Grows by the real count: skip 50 plus 20 items gives 70. An empty list leaves it
            // unchanged.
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
            // Hides the indicator. skip is left as it was, so a later load-more repeats the same
            // offset.
            getView().hideLoading();
            //出错的时候分组号减1
            groupNo--;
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
            // Writes the liked state for id to the shared session.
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
            // Shows the server's result text and asks the view to redraw the row at position.
            getView().showError(restError.result);
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable ex) {
            super.onNetWorkError(ex);
            // The network message comes from the net_unavailable string resource through the
            // view's context.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }

}
