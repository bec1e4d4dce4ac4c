/*
 * Shows a paged, sortable and filterable product grid for the category id passed in the Intent,
 * with a filter drawer, a price-range slider, a sort popup and quick add-to-cart. onCreate injects
 * the presenter, then initData asks it for the category's filter options and the first page;
 * results come back through filter() and products(). Two FilterEntity fields are shared: mFilter
 * holds the server's options, whose selectionEntity lists the drawer adapter edits, and filter is
 * the request that createFilter builds from those selections and the slider, and that every page
 * request sends. skip and isLoading drive paging from the scroll listener. The buy button bypasses
 * the presenter and calls the API directly to show a variant sheet and add the item to the cart.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.utils.UrlParamFetcher;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter;
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExclusiveV2Activity extends MvpActivity<ProductFilterView, ProductExclusivePresenter> implements ProductFilterView {

    /**
     * Set by Dagger in initialInjector and handed to the base class through getPresenter().
     */
    @Inject ProductExclusivePresenter presenter;

    private ActivityCategoryDetailBinding viewDataBinding;
    private ProductCollectionAdapter mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Offset for the next page request: reset to 0 by refreshByFilter and raised by each non-empty
     * page in products().
     */
    private int skip;
    private String id;

    /**
     * Filter options from the presenter. Hidden items are removed in filter(), and the drawer
     * adapter works on this same filterItems list.
     */
    private FilterEntity mFilter;
    /**
     * Request criteria sent with every page. createFilter replaces it rather than editing it, so
     * handlers copy fields such as sorter across.
     */
    private FilterEntity filter;
    /**
     * True from loadMore until products() or showError runs, which keeps the scroll listener from
     * requesting a second page meanwhile.
     */
    private boolean isLoading;
    /**
     * Reused buffer for the last visible position of each staggered-grid span.
     */
    private int[] last;
    /**
     * Index into R.array.product_sorter of the last sort picked in the popup. Positions 0 to 4 map
     * to the sorter constants, and any other value leaves sorter unchanged.
     */
    private int sortPosition;

    /**
     * Slider bounds in whole currency units, written when a drag ends and turned into
     * startPrice/endPrice by createFilter. maxMoney stays 0 until filter() sets it to maxPrice.
     */
    public int minMoney = 0;
    public int maxMoney;
    /**
     * Prefix for the slider labels. filter() writes the max label only when this is non-empty.
     */
    public String unit ="";

    /**
     * The filter extra is a parameter string that initData reads for the keys color, size,
     * startPrice, endPrice and tags.
     */
    public static Intent navigator(Context context, String id, String name, String filter) {
        Intent intent = new Intent(context, ExclusiveV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter", filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter field is already set when the base class's
        // onCreate runs.
        initialInjector();
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        // initData runs before initEvent, so the slider is set up with whatever maxPrice holds by
        // then (100 unless filter() has already run).
        initData();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name))
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        else
            viewDataBinding.includeToolbar.tvTitle.setText("EXCLUSIVE");

        // Requests the category's filter options; they arrive through filter().
        presenter.productFilter(id);
        // On first creation filter is null, so a new one is built from mFilter (if already
        // present) and the slider fields. With minMoney 0 and maxMoney still 0, that gives
        // startPrice "0" and endPrice "0" unless the block below overwrites them.
        if (filter == null)
            createFilter();

        // The delivery sorter row is hidden either way; the oversea session only decides whether
        // its label text is filled in.
        if(BaseApplication.mSession.oversea!=null){ //隐藏开关
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        }else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }

        // Each non-empty color, size or tags value becomes one FilterItemEntity with a single
        // selection holding the raw value. The price bounds are copied as given and the currency
        // is fixed to USD.
        if(getIntent().getStringExtra("filter")!=null) {
            String filterList = getIntent().getStringExtra("filter");
            String color = UrlParamFetcher.Companion.getParamByKey(filterList,"color");
            String size = UrlParamFetcher.Companion.getParamByKey(filterList,"size");
            String startPrice = UrlParamFetcher.Companion.getParamByKey(filterList,"startPrice");
            String endPrice = UrlParamFetcher.Companion.getParamByKey(filterList,"endPrice");
            String tags = UrlParamFetcher.Companion.getParamByKey(filterList,"tags");
            filter.currency = "USD";
            filter.categoryId = id;
            filter.endPrice = endPrice;
            filter.startPrice = startPrice;
            if (color != null && !color.equals("")) {
                FilterItemEntity mFilterItemColorEntity = new FilterItemEntity();
                mFilterItemColorEntity.fieldName = "color";
                mFilterItemColorEntity.title = "color";
                FilterSelectionEntity mFilterSelectionColorEntity = new FilterSelectionEntity();
                mFilterSelectionColorEntity.value = color;
                List<FilterSelectionEntity> mFilterSelectionEntities = new ArrayList<>();
                mFilterSelectionEntities.add(mFilterSelectionColorEntity);
                mFilterItemColorEntity.selections = mFilterSelectionEntities;
                filter.filterItems.add(mFilterItemColorEntity);
            }
            if (size != null && !size.equals("")) {
                FilterItemEntity mFilterItemSizeEntity = new FilterItemEntity();
                mFilterItemSizeEntity.fieldName = "size";
                mFilterItemSizeEntity.title = "size";
                FilterSelectionEntity mFilterSelectionSizeEntity = new FilterSelectionEntity();
                mFilterSelectionSizeEntity.value = size;
                List<FilterSelectionEntity> mFilterSelectionEntities = new ArrayList<>();
                mFilterSelectionEntities.add(mFilterSelectionSizeEntity);
                mFilterItemSizeEntity.selections = mFilterSelectionEntities;
                filter.filterItems.add(mFilterItemSizeEntity);
            }
            if (tags != null && !tags.equals("")) {
                FilterItemEntity mFilterItemTagEntity = new FilterItemEntity();
                mFilterItemTagEntity.fieldName = "tags";
                mFilterItemTagEntity.title = "tags";
                FilterSelectionEntity mFilterSelectionTagEntity = new FilterSelectionEntity();
                mFilterSelectionTagEntity.value = tags;
                List<FilterSelectionEntity> mFilterSelectionEntities = new ArrayList<>();
                mFilterSelectionEntities.add(mFilterSelectionTagEntity);
                mFilterItemTagEntity.selections = mFilterSelectionEntities;
                filter.filterItems.add(mFilterItemTagEntity);
            }
        }
        // First page: skip is 0 and add is false, so products() replaces the list.
        presenter.productWithFilter(filter, skip, false,id);
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build()
                .inject(this);
    }

    /**
     * Created in filter() over mFilter.filterItems, and used by the Clear handler to redraw the
     * drawer.
     */
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;

    private void initEvent() {
        // Fetches the currency unit asynchronously for the drawer's price labels.
        getDataDollect();
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(view -> viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE));
        // At this point maxPrice is usually the default 100; filter() raises or lowers the
        // slider's maximum once the options arrive.
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        viewDataBinding.viewFilter.barPrice.setMinValue(0);
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int min, int max) {
                Log.e("getMinMaxString",min+"~"+max);
                return min+"~"+max;
            }

            @Override
            public void onEndTouch(float LastMinVal, float LastMaxVal) {
                // The float handle values are truncated, for example 49.8 becomes 49.
                minMoney = (int)LastMinVal;
                maxMoney = (int)LastMaxVal;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit+minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit+maxMoney);
            }
        });
        // Pull-to-refresh reloads page 0 with the current filter as it is, so drawer edits that
        // were not applied are not included.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));
        viewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> finish());
        viewDataBinding.includeToolbar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.cart_dark));
        viewDataBinding.includeToolbar.ivRight.setOnClickListener(v -> startActivity(new Intent(this, ShoppingCartActivity.class)));
        viewDataBinding.linerSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        // Clear empties the request's filter items and every option's selection list and redraws
        // the drawer, but it does not reload products. The price bounds and sorter are left as
        // they are.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(v -> {
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            filter.filterItems.clear();

            for (int i =0;i<mFilter.filterItems.size();i++){
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            viewDrawerFilterAdapter.notifyDataSetChanged();
        });
        // Apply rebuilds the request from the drawer selections and the slider. createFilter
        // produces a fresh entity, so the previous sorter is copied back so the chosen sort is
        // kept. Items built from the Intent's filter extra are not carried over.
        viewDataBinding.viewFilter.tvApply.setOnClickListener(v -> {
            FilterEntity previous = filter;
            createFilter();
            if (previous != null) {
                filter.sorter = previous.sorter;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);

            hintKbTwo();
        });
        // Toggling only rewrites filter.sorter; products reload with it on the next refresh, apply
        // or sort choice.
        viewDataBinding.viewFilter.cbSorter.setOnClickListener(v -> {
            if (filter == null) {
                createFilter();
            }
            // When checked and an oversea session exists, its value becomes the sorter. Otherwise
            // the sorter falls back to the one for the last popup position.
            if (viewDataBinding.viewFilter.cbSorter.isChecked()&&BaseApplication.mSession.oversea!=null) {
                //自动打开oversea, sorter字段发生变化
                filter.sorter = BaseApplication.mSession.oversea.value;
            } else {
                // Same position-to-sorter mapping as the sort popup. Position 0 depends on whether
                // an oversea session exists.
                switch (sortPosition) {
                    case 0:
                        if(BaseApplication.mSession.oversea!=null){
                            filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                        }else {
                            filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                        }
                        break;
                    case 1:
                        filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                        break;
                    case 2:
                        filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                        break;
                    case 3:
                        filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                        break;
                    case 4:
                        filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                        break;
                }
            }

        });
        // The drawer opens only after filter() has stored the options.
        viewDataBinding.llRefine.setOnClickListener(view -> {
            if (mFilter == null) return;
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);
        });
        viewDataBinding.llSort.setOnClickListener(view -> showSortList());

        // Triggers loadMore when the footer row scrolls into view.
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());
    }

    /**
     * Builds a new request. Each option item with at least one selection is copied, and it shares
     * that option's selection list by reference. For example, color with 2 picks and size with 0
     * picks gives one item. Prices come from minMoney/maxMoney as decimal strings, such as "0" and
     * "250".
     */
    private void createFilter() {
        filter = new FilterEntity();
        if ( mFilter != null && mFilter.filterItems != null) {
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (mFilter.filterItems.get(i).selectionEntity.size() > 0) {
                    FilterItemEntity mFilterSpecEntity = new FilterItemEntity();
                    mFilterSpecEntity.fieldName = mFilter.filterItems.get(i).fieldName;
                    mFilterSpecEntity.selections = mFilter.filterItems.get(i).selectionEntity;
                    filter.filterItems.add(mFilterSpecEntity);
                }
            }
        }
        filter.categoryId = id;
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);

    }

    /**
     * Opens a single-choice popup under llTags listing the R.array.product_sorter strings. Picking
     * a row sets the sorter, records the position, unchecks the oversea checkbox and reloads from
     * page 0.
     */
    private void showSortList() {
        final String[] arrayList = getResources().getStringArray(R.array.product_sorter);
        final View view = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        final PopupWindow  popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(Arrays.asList(arrayList));

        if (filter == null)
            createFilter();
        ListView listView = view.findViewById(R.id.list_sortby);
        final LinearLayout mLy = view.findViewById(R.id.liner_01);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // The id lambda parameter is the list row id, not the category id field.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (filter == null)
                createFilter();
            switch (position) {
                case 0:
                    if(BaseApplication.mSession.oversea!=null){
                        filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                    }else {
                        filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                    }
                    break;
                case 1:
                    filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                    break;
                case 2:
                    filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                    break;
                case 3:
                    filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                    break;
                case 4:
                    filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                    break;
            }

            // Installed when a row is chosen: a touch on the liner_01 container dismisses the
            // popup if it is still showing, and returning false lets the touch continue.
            mLy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });

            sortPosition = position;
            // Unchecked so the checkbox state matches a regular sort choice.
            viewDataBinding.viewFilter.cbSorter.setChecked(false);
            adapter.setSelect(sortPosition);
            popupWindow.dismiss();
            refreshByFilter(filter);
        });
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup content normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Highlighting runs after the popup is shown, with the previously chosen position.
        popupWindow.showAsDropDown(viewDataBinding.llTags);
        adapter.setSelect(sortPosition);
        // A touch on the popup's root view dismisses it; returning false still lets the view
        // handle the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }


    /**
     * Resets paging and requests with add false, so products() replaces the list and scrolls to
     * the top. The parameter shadows the field, and callers pass the field.
     */
    private void refreshByFilter(FilterEntity filter) {
        skip = 0;
        presenter.productWithFilter(filter, skip, false,id);
    }

    /**
     * isLoading is set before the request so further scroll events cannot trigger an overlapping
     * page.
     */
    private void loadMore() {
        isLoading = true;
        presenter.productWithFilter(filter, skip, true,id);
    }

    @Override
    public void showLoading() {
        viewDataBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        viewDataBinding.srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // A failed page request sets footer status 1 and clears isLoading, so scrolling back to
        // the footer can retry.
        if (isLoading && mAdapter != null) mAdapter.setFooterStatus(1);
        isLoading = false;
    }

    @Override
    public void products(List<ProductEntity> productEntities, boolean add) {
        // The adapter and layout manager are created when the first result arrives. ScrollListener
        // reads both of them.
        if (mAdapter == null) {
            mAdapter = new ProductCollectionAdapter();
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onBuy(@NotNull ProductEntity productEntity) {
                    // Buy flow: fetch the product detail, show the variant sheet, post the chosen
                    // variant and quantity to the cart, then open the cart on success.
                    showIndicator();
                    ApiConnection.getNoRxjavaInstance(ExclusiveV2Activity.this).createApi(AppApi.class).productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                            hideIndicator();
                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                ProductDetailEntity productDetailEntity = response.body().result;
                                final EditVariantOutFitsBottomSheet mEditVariantFragment = EditVariantOutFitsBottomSheet.editProduct(productDetailEntity);
                                // commitAllowingStateLoss lets the sheet be added even if the
                                // response arrives after the activity state was saved.
                                getSupportFragmentManager().beginTransaction().add(mEditVariantFragment, "edit")
                                        .commitAllowingStateLoss();

                                mEditVariantFragment.setOnEditVariantListener((variant, quantity) -> {

                                    ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                    productEntity.variantSlelect = variant;
                                    List<ShopthisOutfitModule> shopthisOutfitModules = new ArrayList<>();

                                    shopthisOutfitModule.variantId = variant.id;
                                    shopthisOutfitModule.quantity = quantity;
                                    shopthisOutfitModules.add(shopthisOutfitModule);
                                    // The body is a JSON array holding a single entry with
                                    // variantId and quantity.
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(shopthisOutfitModules));
                                    ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(body).enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                startActivity(new Intent(ExclusiveV2Activity.this, ShoppingCartActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseResponse> call, Throwable error) {
                                            hideIndicator();
                                        }
                                    });
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable error) {
                            hideIndicator();
                        }
                    });
                }

                @Override
                public void onLike(int position, String id, boolean like) {
                    presenter.likeProduct(position, id, like);
                }

                @Override
                public void onLogin() {
                    // The login screen is chosen by the application's package name.
                    if (getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(ExclusiveV2Activity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(ExclusiveV2Activity.this, LoginBtfeelActivity.class));
                    }
                }
            });
        }
        // Worked paging example: a refresh returning 20 items replaces the list and sets skip to
        // 20. A following load-more of 20 inserts at positions 20 to 39 and sets skip to 40.
        if (productEntities != null && !productEntities.isEmpty()) {
            // Items pass through ProductListViewItem.getLstInfoList before display.
            productEntities = ProductListViewItem.getLstInfoList(this, productEntities);
            AmazonEventNameUtils.ProductListRefresh();
            if (!add) {
                // The cast requires that list to be an ArrayList; any other List type throws
                // ClassCastException.
                mAdapter.setProducts((ArrayList<ProductEntity>) productEntities);
                mAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(0);
            } else {
                ArrayList<ProductEntity> adapterArrayList = mAdapter.getProducts();
                int lastPosiston = adapterArrayList.size();  //上次获取记录数
                if (!productEntities.isEmpty()) {
                    adapterArrayList.addAll(productEntities);
                    mAdapter.setProducts(adapterArrayList);
                    mAdapter.notifyItemRangeInserted(lastPosiston, productEntities.size());
                }

            }
            if (!productEntities.isEmpty()) {
                skip = skip + productEntities.size();

                mAdapter.setFooterStatus(1);
            } else {
                mAdapter.setFooterStatus(2);
            }
            hideLoading();
            // isLoading is cleared here, for an empty page and on error, and it is what lets the
            // scroll listener request another page.
            isLoading = false;
        } else {
            // An empty result clears the grid on refresh. On load-more it sets footer status 2,
            // which the scroll listener also uses when there are fewer than 25 products.
            if (!add) {
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setFooterStatus(2);
            }
            isLoading = false;
        }
    }

    @Override
    public void filter(FilterEntity filterByCategoryEntity) { //选择器类型
        // With no options, the whole filter bar is hidden.
        if (filterByCategoryEntity == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            return;
        }
        mFilter = filterByCategoryEntity;
        // The isDisplay pruning and the tv01/tv02 labels apply only when there are two or more
        // options. Removing an item shifts the next one into index i, so i-- makes the loop check
        // that slot again. For example, [a, hidden b, c] removes b, then checks c at index 1.
        if (mFilter.filterItems.size() >= 2) {

            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (!mFilter.filterItems.get(i).isDisplay) {
                    mFilter.filterItems.remove(i);
                    i--;
                    viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
                }
            }

            // The first two remaining field names, first letter in upper case, label the quick
            // filter tabs.
            if (mFilter.filterItems.size() > 0) viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(0).fieldName));
            if (mFilter.filterItems.size() > 1) viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(1).fieldName));
        }

        // A maximum price of 0 falls back to 100, so the slider always has a nonzero range.
        maxPrice = filterByCategoryEntity.getMaxPrice() != 0 ? filterByCategoryEntity.getMaxPrice() : 100;
        // The upper bound resets to the full range, so the next createFilter sends endPrice equal
        // to maxPrice until the slider is dragged.
        maxMoney = maxPrice;
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        if (!TextUtils.isEmpty(unit)) {
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
        }
        // A new adapter is made on each call, bound to the same filterItems list that createFilter
        // and Clear use.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(mFilter.filterItems);
    }

    @Override
    public void refreshItem(int position) {
        // Redraws one card, for example after a like changes its state.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeProduct(boolean wishlist) {
        // Adding to the wishlist shows a snackbar with an action that opens the wishlist; removing
        // shows a plain message.
        if (wishlist) {
            View.OnClickListener btnListener = view -> startActivity(new Intent(context(), WishListActivity.class));
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), btnListener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    @Override
    public ProductExclusivePresenter getPresenter() {
        return presenter;
    }


    /**
     * Requests the next page when the user scrolls down and the last visible position equals the
     * product count. That position is the row just past the last product, for example position 30
     * with 30 products.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The buffer is allocated once, sized to the span count.
            if (last == null)
                last = new int[layoutManager.getSpanCount()];
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(last);
            // Sorting puts the largest position across spans last. For example, [30, 29] becomes
            // [29, 30] and gives 30.
            Arrays.sort(lastPositions);
            int lastPosition = lastPositions[lastPositions.length - 1];
            // No page is requested during a pull-to-refresh or while another page is loading.
            if (dy > 0
                    && (lastPosition == mAdapter.getProducts().size())
                    && !viewDataBinding.srl.isRefreshing()
                    && !isLoading) {

                mAdapter.setFooterStatus(0);
                // With fewer than 25 products loaded, the footer is set to status 2 instead of
                // requesting more.
                if (mAdapter.getProducts().size()<25){
                    mAdapter.setFooterStatus(2);
                }else {
                    loadMore();
                }


            }
        }
    }

    /**
     * Hides the soft keyboard after Apply, but only when a focused view with a window token
     * exists.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( imm.isActive()&&getCurrentFocus() != null) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Slider maximum: 100 by default, replaced in filter() by the category's maximum price.
     */
    public int maxPrice = 100;
    /**
     * Fetches the currency and, on success, parses the result's string form as JSON and writes its
     * "unit" value into both price labels. A missing key throws JSONException, which is caught and
     * printed. The unit field itself is not changed here.
     */
    public void getDataDollect(){

        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCurrencry().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.body() == null) {

                    return;
                }
                if (response.body().success) {

                    if (response.body().result.toString() == null) {

                        return;
                    }

                    try {
                        JSONObject json = new  JSONObject(response.body().result.toString());
                        viewDataBinding.viewFilter.tvPrice01.setText(json.getString("unit"));
                        viewDataBinding.viewFilter.tvPrice02.setText(json.getString("unit"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error) {

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // On each ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it; the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev))
            {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev))
        {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText when the touch is outside its window bounds. The
     * inequalities are strict, so a touch on the edge counts as outside. For example, a field at
     * (20,100) that is 200x50 keeps the keyboard only for 20<x<220 and 100<y<150.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event)
    {
        if (v != null && (v instanceof EditText))
        {
            int[] leftTop =
                    {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left =
                    leftTop[0];
            int top =
                    leftTop[1];
            int bottom =
                    top + v.getHeight();
            int right =
                    left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
            {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            else
            {
                return true;
            }
        }
        // A null or non-EditText focused view never hides the keyboard.
        return false;
    }

}
