/*
 * Shows a staggered, paged, pull-to-refresh product list tied to the product id passed in the
 * launching intent, and lets the user like or unlike items from it. onCreate first has Dagger fill
 * the presenter field. It then binds the views, starts the presenter with the product id, and
 * wires the adapter's and list's listeners to presenter calls. The presenter answers through the
 * ProductListView methods, which replace or append adapter data, toggle the refresh spinner and
 * show snackbars. Vertical scroll deltas go to an optional OnViewScrollListener.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductMoreLikeAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

import javax.inject.Inject;

public class MoreLikeActivty extends MvpActivity<ProductListView, ProductMoreListPresenter> implements ProductListView {

    LoadMoreRecyclerView rcvProductList;
    SwipeRefreshLayout srl;

    @Inject
    ProductMoreListPresenter productListPresenter;

    private OnViewScrollListener onViewScrollListener;

    private ProductMoreLikeAdapter mAdapter;
    String productId;
    RecyclerView rcv_filter;
    ImageView ib_back;
    TextView tv_title;

    private void initializeInjector() {


        DaggerProductDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .productDataModule(new ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so getPresenter already returns the injected
        // presenter while the base class's onCreate runs.
        initializeInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_likethis);
        tv_title = findViewById(R.id.tv_title);
        ib_back = findViewById(R.id.ib_back);
        srl = findViewById(R.id.srl);
        rcvProductList = findViewById(R.id.rcv_product_list);
        rcv_filter = findViewById(R.id.rcv_filter);
        // A missing extra gives null, and that null is passed unchanged to every presenter call
        // below.
        productId = getIntent().getStringExtra("productId");
        tv_title.setText(getString(R.string.more_like_this));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        productListPresenter.initialize(productId);
        initData();

    }


    public void initData() {

        mAdapter = new ProductMoreLikeAdapter();
        srl.setColorSchemeResources(R.color.colorAccent);
        RecyclerViewHelper.StaggeredLayoutDisplay(rcvProductList, mAdapter);

        rcvProductList.addOnScrollListener(new ListScrollListener());
        // Each load-more request reuses the same intent product id, so paging stays on one
        // product's list.
        rcvProductList.setOnLoadMoreListener(() -> productListPresenter.loadMoreData(productId));

        srl.setOnRefreshListener(() -> productListPresenter.refresh(productId));

        // The lambda's productId shadows the field: it is the tapped item's id from the adapter,
        // not the id from the intent.
        mAdapter.setOnLikeClickListener((position, productId, isLike) -> productListPresenter.likeProduct(position, productId, isLike));
    }

    public void setOnViewScrollListener(OnViewScrollListener onViewScrollListener) {
        this.onViewScrollListener = onViewScrollListener;
    }

    @Override
    public void showLoading() {
        // Both guards skip setRefreshing when the spinner is already in the wanted state.
        if (srl.isRefreshing()) return;
        srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (!srl.isRefreshing()) return;
        srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showSnackBar(message);
    }


    @Override
    public void productList(List<ProductEntity> productEntities, boolean isLoadMore) {
        // A first load or refresh replaces the adapter data wholesale, while a load-more page is
        // appended to it.
        if (!isLoadMore) {
            mAdapter.setData(productEntities);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addMoreData(productEntities);
        }

        // Ends the current load-more cycle whether the page was full or short.
        rcvProductList.stopLoadMore();

        // A short page means there is nothing more to load
        if (productEntities == null || productEntities.size() == 0 || productEntities.size() < 26) {
            // For example, a page of 20 items (20 < 26) sets footer status 1, while a full page of
            // 26 leaves the footer as it was.
            mAdapter.setFooterStatus(1);
        }
    }

    @Override
    public void refreshItem(int position) {
        // Called by the presenter after a like toggle so only that row is re-bound.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeSuccess(boolean isLike) {
        // A like shows a snackbar whose action opens WishListActivity, and an unlike shows a plain
        // message.
        if (isLike) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context(), WishListActivity.class);
                    startActivity(intent);
                }
            };

            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), clickListener, null);

        } else {

            showSnackBar(getString(R.string.remove_wishlist));
        }
    }


    @Override
    public ProductMoreListPresenter getPresenter() {
        return productListPresenter;
    }


    /**
     * dt receives the list's vertical scroll delta (dy), and horizontal movement is not passed on.
     */
    public interface OnViewScrollListener {
        void onScroll(int dt);
    }

    private class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With no listener registered (null), scroll events are simply dropped.
            if (onViewScrollListener != null)
                onViewScrollListener.onScroll(dy);

        }
    }

}
