/*
 * Shows the products of one menu in a staggered list with pull-to-refresh and load-more, and
 * passes refresh, paging, likes and filters to an injected ProductListPresenter. The presenter
 * answers through the ProductListView methods here, which push pages, item refreshes, like results
 * and errors back into the list. The presenter field is only set once onActivityCreated injects
 * it, so the listeners wired in onCreateView read it only when they fire. A buy tap runs its own
 * chain: load the product detail, let the user pick a variant in a bottom sheet, add it to the
 * cart, then open the cart screen.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentProductListBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.adapter.ProductFilterAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @类描述 产品列表
 */
public class ProductListFragment extends MvpFragment<ProductListView, ProductListPresenter>
        implements ProductListView {
    /**
     * Assigned by ProductListFragment_MembersInjector through MainActivityComponent.inject in
     * onActivityCreated; it is null before that and package-private so the injector can set it.
     */
    @Inject
    ProductListPresenter productListPresenter;
    private FragmentProductListBinding mViewBinding;
    private ProductListAdapter mAdapter;
    private ProductFilterAdapter productFilterAdapter;

    /**
     * Stores the menu id under "menuId" in the fragment arguments, which survive recreation;
     * getMenuId reads it back.
     */
    public static ProductListFragment forMenu(String parentMenuId) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("menuId", parentMenuId);
        productListFragment.setArguments(args);
        return productListFragment;
    }

    /**
     * setRetainInstance(true) keeps this object, with its presenter and filter adapter fields,
     * across configuration changes, while onCreateView still runs again and builds a new binding
     * and list adapter.
     */
    public ProductListFragment() {
        // Required  empty public constructor
        setRetainInstance(true);
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRetry() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentProductListBinding.inflate(inflater, container, false);
        mViewBinding.srl.setColorSchemeResources(R.color.mpsdk_black);
        mAdapter = new ProductListAdapter();
        RecyclerViewHelper.StaggeredLayoutDisplay(mViewBinding.rcvProductList, mAdapter);

        mViewBinding.rcvProductList.addOnScrollListener(new ListScrollListener());

        // These lambdas read productListPresenter only when they fire, so creating them while the
        // field is still null does no harm.
        mViewBinding.rcvProductList.setOnLoadMoreListener(() -> productListPresenter.loadMoreData());
        mViewBinding.srl.setOnRefreshListener(() -> productListPresenter.refresh());
        mAdapter.setOnLikeClickListener((type, id, isLike) -> {
            //点赞
            productListPresenter.likeProduct(type, id, isLike);
        });

        mAdapter.setOnBuyClickListener(new ProductListAdapter.OnBuyClickListener() {
            @Override
            public void onBuyClick(ProductEntity data) {
                // The indicator belongs to the host activity, and both callbacks below hide it
                // again.
                showLoadingV2();
                ApiConnection.getNoRxjavaInstance(getActivity())
                        .createApi(AppApi.class)
                        .productDetail2(data.id, null)
                        .enqueue(new retrofit2.Callback<BaseResponse<ProductDetailEntity>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                                hideLoadingV2();
                                // The sheet opens only when the HTTP call succeeded, a body came
                                // back and its success flag is set; in any other case only the
                                // indicator is hidden.
                                if (response.isSuccessful() && response.body() != null && response.body().success) {
                                    EditVariantOutFitsBottomSheet editVariantOutFitsBottomSheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);

                                    // Once the fragment has left its activity, or the activity has
                                    // saved its state, the sheet is not shown at all, and the loaded
                                    // detail is dropped.
                                    if(getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved()){
                                        return;
                                    }

                                    getActivity().getSupportFragmentManager().beginTransaction()
                                            .add(editVariantOutFitsBottomSheet, "edit")
                                            .commitAllowingStateLoss();

                                    // The listener runs once the user confirms a variant and
                                    // quantity in the sheet.
                                    editVariantOutFitsBottomSheet.setOnEditVariantListener((item, quantity) -> {
                                        ShopthisOutfitModule outfitModule = new ShopthisOutfitModule();
                                        // Records the chosen variant on the list item's own
                                        // entity.
                                        data.variantSlelect = item;

                                        // The cart endpoint takes a JSON array; here it always
                                        // holds one entry, for example variant id 42 with quantity
                                        // 2 gives a one-element array.
                                        List<ShopthisOutfitModule> datas = new ArrayList<>();
                                        outfitModule.variantId = item.id;
                                        outfitModule.quantity = quantity;
                                        datas.add(outfitModule);

                                        RequestBody requestBody = RequestBody.create(
                                                MediaType.parse("application/json; charset=utf-8"),
                                                new JsonSerializerUtil().serialize(datas));

                                        // Uses the application context, so this call does not need
                                        // the fragment's activity, which may be gone by the time
                                        // the user confirms.
                                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext())
                                                .createApi(AppApi.class)
                                                .addProductsAll(requestBody)
                                                .enqueue(new retrofit2.Callback<BaseResponse>() {
                                                    @Override
                                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                                        Log.e("tag", call.toString());
                                                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                            // The analytics event reads the session customer and
                                                            // config; any exception is only printed, so it never
                                                            // stops the cart screen from opening.
                                                            try {
                                                                BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient()
                                                                        .createEvent(AmazonEventName.PRODUCT_BUY)
                                                                        .withAttribute("relatedId", data.id)
                                                                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                                                                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The response can arrive after the fragment is
                                                            // detached, and isAdded keeps startActivity from
                                                            // running then.
                                                            if (isAdded()) startActivity(new Intent(getActivity(),
                                                                    ShoppingCartActivity.class));
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                                        Log.e("tag", call.toString());
                                                    }
                                                });
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                                hideLoadingV2();
                            }
                        });
            }
        });

        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because initialize below, and every listener set in
        // onCreateView, needs the presenter.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
        productListPresenter.initialize();
    }

    /**
     * Being sticky, the latest sticky MessageEvent is delivered on the main thread as soon as
     * onResume registers; only the "change_currency" message triggers a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(MessageEvent messageEvent) {
        if (messageEvent.message.equals("change_currency")) {
            productListPresenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus refuses to register the same subscriber twice, and onPause unregisters, so
        // events arrive only while the fragment is resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ProductListPresenter getPresenter() {
        return productListPresenter;
    }

    @Override
    public Context context() {
        // getContext returns null while the fragment is not attached.
        return getContext();
    }

    public String getMenuId() {
        return getArguments().getString("menuId");
    }

    @Override
    public void showLoading() {
        // Both guards skip setRefreshing when the spinner is already in the wanted state.
        if (mViewBinding.srl.isRefreshing()) return;
        mViewBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (!mViewBinding.srl.isRefreshing()) return;
        mViewBinding.srl.setRefreshing(false);
    }

    /**
     * Casts the host to BaseActivity; hideLoadingV2 also checks for a missing activity because it
     * runs from network callbacks.
     */
    public void showLoadingV2() {
        ((BaseActivity) getActivity()).showIndicator();
    }

    public void hideLoadingV2() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideIndicator();
    }

    @Override
    public void showError(String message) {
        ((BaseActivity) getActivity()).showSnackBar(message);
    }

    @Override
    public void productList(List<ProductEntity> lst, boolean isSameFilter) {
        // A null page skips the conversion and goes straight to the adapter and footer handling.
        if(lst != null){
            lst = ProductListViewItem.getLstInfoList(getActivity(),lst);
        }
        AmazonEventNameUtils.ProductListRefresh();
        // false means a new query and replaces the whole list; true appends the page to what is
        // shown.
        if (!isSameFilter) {
            mAdapter.setData(lst);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addMoreData(lst);
        }
        // Load-more is stopped before the size checks, so it ends on every page.
        mViewBinding.rcvProductList.stopLoadMore();
        // Footer status 1 is set for a null, empty or short page; for example a page of 12 items
        // sets it, while a page of 26 or more leaves the footer as it was.
        if (lst == null) {
            mAdapter.setFooterStatus(1);
            return;
        }
        if (lst.size() == 0) {
            mAdapter.setFooterStatus(1);
            return;
        }
        if (lst.size() < 26) {
            mAdapter.setFooterStatus(1);
            return;
        }
    }

    @Override
    public void refreshItem(int index) {
        // index is an adapter position, passed on unchanged.
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void likeSuccess(boolean isLike) {
        if (isLike) {
            UIUitls.showToast(getString(R.string.snack_add_wishlist));
        } else {
            UIUitls.showToast(getString(R.string.remove_wishlist));
        }
    }

    /**
     * dy above 0 hides the host's bottom navigation and any other value shows it, including the dy
     * of 0 that RecyclerView reports after a layout pass. The casts require MainActivity as host.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                }
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showBottomNavigation();
                }
            }

            // Every scroll step is forwarded, whatever its direction.
            if (onViewScrollListener != null) {
                onViewScrollListener.onScroll(dy);
            }
        }
    }

    public void getProductFilterList(FilterEntity filterEntity) {

        // Taken when the filter exists and has at least one selection or a non-empty sorter.
        if ((filterEntity != null && filterEntity.getAllSelection().size() > 0) || (filterEntity != null && !TextUtils.isEmpty(filterEntity.sorter))) {
            // A sorter-only filter leaves the chip row's visibility as it was.
            if (filterEntity.getAllSelection().size() > 0) {
                mViewBinding.rcvFilter.setVisibility(View.VISIBLE);
            }
            productListPresenter.setProductFilter(filterEntity);
        } else {
            // A null or empty filter hides the chips, clears the presenter's filter and reloads
            // the list.
            mViewBinding.rcvFilter.setVisibility(View.GONE);
            productListPresenter.setProductFilter(null);
            productListPresenter.refresh();
        }
        // The chip adapter is created once per chip row (the retained fragment gets a new row
        // after rotation). Later calls only swap its entity, so the decoration and layout manager
        // are added a single time.
        if (mViewBinding.rcvFilter.getAdapter() == null) {
            productFilterAdapter = new ProductFilterAdapter(filterEntity);
            productFilterAdapter.setOnFilterSelectionDelListener(filterO -> {
                // Removing a chip either empties the filter, which hides the row and refreshes, or
                // hands the reduced filter to the presenter.
                if (filterO == null || filterO.getAllSelection().size() == 0) {
                    mViewBinding.rcvFilter.setVisibility(View.GONE);
                    productListPresenter.refresh();
                } else {
                    productListPresenter.setProductFilter(filterO);
                }
            });
            mViewBinding.rcvFilter.setAdapter(productFilterAdapter);
            // Chip spacing comes from R.dimen.x20, converted to pixels.
            mViewBinding.rcvFilter.addItemDecoration(new HorizontalDecoration((int) getResources().getDimension(R.dimen.x20), 1));
            mViewBinding.rcvFilter.setLayoutManager(new LinearLayoutManager(
                    getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            // Reuses the existing adapter and redraws every chip from the new entity.
            productFilterAdapter.setFilterEntity(filterEntity);
            productFilterAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the filter held by the chip adapter, or null while getProductFilterList has not yet
     * run on this instance.
     */
    public FilterEntity getHasApplyedFilter() {
        if (productFilterAdapter == null) return null;
        return productFilterAdapter.getFilterEntity();
    }

    public void setOnViewScrollListener(OnViewScrollListener onViewScrollListener) {
        this.onViewScrollListener = onViewScrollListener;
    }

    /**
     * Optional; when it is null, scroll steps are not forwarded.
     */
    private OnViewScrollListener onViewScrollListener;

    public interface OnViewScrollListener {
        void onScroll(int dy);
    }
}
