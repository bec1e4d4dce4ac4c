/*
 * Shows a product grid for one category and reloads it whenever the user changes the sort order,
 * the refine drawer selections or the price range, or pulls to refresh. The intent extras give the
 * category id and title, and optionally a filter query string and parent SKUs. initData sends the
 * first filter-options and product requests to the injected presenter. The presenter answers
 * through the ProductFilterView callbacks filter() and products(). Both the first load and later
 * loads are driven by one FilterEntity held in the filter field, while mFilter holds the server's
 * filter options and the user's picks in them. Paging state (skip, isLoading) is shared between
 * products(), loadMore() and the scroll listener.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.dalvitro.dalvitro.view.adapter.HotCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter;
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.fragment.FilterFragment;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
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

/**
 * Acts as the presenter's view, so every result and loading state from
 * ProductCategoryDetailPresenter comes back through the overridden ProductFilterView methods
 * below.
 */
public class CategoryDetailJAVAActivity extends MvpActivity<ProductFilterView, ProductCategoryDetailPresenter> implements ProductFilterView {

    HotCollectionAdapter hotAllTagsAdapter;
    private ProductCollectionAdapter mAdapter;

    /**
     * Filled by the Dagger component in initialInjector(), which runs before any other use of this
     * field.
     */
    @Inject
    ProductCategoryDetailPresenter presenter;
    private ActivityCategoryDetailBinding viewDataBinding;
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set true when a next-page request starts and back to false in products(), so the scroll
     * listener cannot send a second page request while one is pending.
     */
    private boolean isLoading;
    private String id;

    /**
     * Paging offset passed to the presenter; reset to 0 on each refresh and raised by the number
     * of items appended in products(), e.g. 0 to 25 after a first page of 25 items.
     */
    private int skip;
    /**
     * Reused buffer holding the last visible position of each staggered column; sized lazily from
     * the span count on the first scroll.
     */
    private int[] last;
    /**
     * Caches one FilterFragment per page index so FilterAdapter builds each fragment only once.
     */
    private SparseArray<FilterFragment> fragments = new SparseArray<>();
    /**
     * Filter options returned by the server, including the user's current picks stored in each
     * item's selectionEntity list.
     */
    private FilterEntity mFilter;
    /**
     * Request filter that is actually sent to the presenter; rebuilt from mFilter by
     * createFilter().
     */
    private FilterEntity filter;
    public String parentSkus;
    /**
     * Index of the chosen sort row, kept between openings of the sort popup so the same row shows
     * as selected again.
     */
    private int sortPosition;
    /**
     * Builds the launch intent for a normal category view; filter may be a URL-style query string
     * that initData parses for color, size, price, tags and parentSkus.
     */
    public static Intent navigator(Context context, String id, String name, String filter) {
        Intent intent = new Intent(context, CategoryDetailJAVAActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter", filter);
        return intent;
    }

    /**
     * Builds the launch intent for a deep link, where parent SKUs arrive as their own extra
     * instead of inside a filter string.
     */
    public static Intent navigatorDeeplink(Context context, String id, String name, String parentSkus) {
        Intent intent = new Intent(context, CategoryDetailJAVAActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("parentSkus", parentSkus);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection happens before super.onCreate, so the presenter field is already set by the
        // time the superclass runs its own setup.
        initialInjector();
        super.onCreate(savedInstanceState);

        viewDataBinding=DataBindingUtil.setContentView(CategoryDetailJAVAActivity.this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        // initData must run before initEvent because the listeners set up there read the filter
        // field that initData creates.
        initData();

        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        String name;
        name = getIntent().getStringExtra("name");

        if (!TextUtils.isEmpty(name)) {
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        }

        // Asks for this category's filter options; the answer comes back later through filter().
        presenter.productFilter(id);
        // At this point mFilter is still null, so createFilter yields a filter with only the
        // category id, start price "0" and end price from maxMoney, which is 0 unless filter() has
        // already run.
        if (filter == null) {
            createFilter();
        }
        // Both branches hide the delivery sorter row; only the overseas branch also sets the
        // sorter label from the session.
        if (BaseApplication.mSession.oversea!=null){
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText( BaseApplication.mSession.oversea.label);
        }else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE );
        }



        // Turns a query string such as color=red&size=M&startPrice=10&endPrice=50 into filter
        // fields, overwriting the price range from createFilter and adding one single-selection
        // item per non-empty color, size or tags value.
        if (getIntent().getStringExtra("filter") != null) {
            String filterStr = getIntent().getStringExtra("filter");
            String htmlColor, size, priceMin, priceMax, tag, pSkus;
            htmlColor = UrlParamFetcher.Companion.getParamByKey(filterStr, "color");
            size = UrlParamFetcher.Companion.getParamByKey(filterStr, "size");
            priceMin = UrlParamFetcher.Companion.getParamByKey(filterStr, "startPrice");
            priceMax = UrlParamFetcher.Companion.getParamByKey(filterStr, "endPrice");
            tag = UrlParamFetcher.Companion.getParamByKey(filterStr, "tags");
            pSkus = UrlParamFetcher.Companion.getParamByKey(filterStr, "parentSkus");
            filter.categoryId = id;
            filter.endPrice = priceMax;
            filter.currency = "USD";
            // Set even when the key is absent, in which case it holds whatever getParamByKey
            // returns for a missing key.
            filter.parentSkus=pSkus;
            filter.startPrice = priceMin;
            if (htmlColor != null &&!htmlColor.equals("")) {
                FilterItemEntity filterField = new FilterItemEntity();
                filterField.fieldName = "color";
                filterField.title = "color";
                FilterSelectionEntity selctions = new FilterSelectionEntity();
                selctions.value = htmlColor;
                List<FilterSelectionEntity> selections = new ArrayList<FilterSelectionEntity>();
                selections.add(selctions);
                filterField.selections = selections;
                filter.filterItems.add(filterField);

            }
            if (size !=null&&!size.equals("")) {

                FilterItemEntity filterField = new FilterItemEntity();
                filterField.fieldName="size";
                filterField.title = "size";

                FilterSelectionEntity selctions = new FilterSelectionEntity();
                selctions.value = size;
                List<FilterSelectionEntity> selections = new ArrayList<FilterSelectionEntity>();
                selections.add(selctions);
                filterField.selections = selections;
                filter.filterItems.add(filterField);

            }


            if ( tag != null&&!tag.equals("")) {
                FilterItemEntity filterField = new FilterItemEntity();
                filterField.fieldName = "tags";
                filterField.title = "tags";
                FilterSelectionEntity selctions = new FilterSelectionEntity();
                selctions.value = tag;
                List<FilterSelectionEntity> selections = new ArrayList<FilterSelectionEntity>();
                selections.add(selctions);
                filterField.selections = selections;
                filter.filterItems.add(filterField);

            }

        }
        // A parentSkus extra from the deep-link intent replaces the field, which is sent with
        // every product request, including later refreshes and page loads.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("parentSkus"))){
            parentSkus = getIntent().getStringExtra("parentSkus");
        }
        // First product page, requested with skip 0 and as a refresh rather than an append.
        presenter.productWithFilter(filter, skip, parentSkus,false);
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build()
                .inject(CategoryDetailJAVAActivity.this);
    }

    /**
     * Wires up every control after data binding; price-drawer changes only take effect when Apply
     * rebuilds the filter.
     */
    private void initEvent() {
        // Pull-to-refresh reloads from offset 0 with the current filter, keeping its sorter and
        // selections.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));
        viewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> CategoryDetailJAVAActivity.this.finish());
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {

            @Override
            public String getMinMaxString(int min, int max) {
                // Formats the label the price bar shows while dragging, e.g. min 10 and max 80
                // give "10~80".
                Log.e("getMinMaxString", min + "~" + max + "");
                return min + "~" + max;
            }

            @Override
            public void onEndTouch(float min, float max) {
                minMoney = (int) min;
                maxMoney = (int) max;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit + minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxMoney);

            }
        });


        viewDataBinding.includeToolbar.ibBag.setVisibility(View.VISIBLE);
        // Cart badge is set once when the screen is created and is not refreshed by anything in
        // this class.
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(v->{
            startActivity(new Intent(CategoryDetailJAVAActivity.this, ShoppingCartActivity.class));

        });
        // Clears both the request filter items and every user pick in mFilter, then redraws the
        // drawer; the product list reloads only on a later Apply or refresh.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(v->{
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            filter.filterItems.clear();

            // Needs mFilter to be non-null; this button is in the drawer, which llRefine opens
            // only after filter() has set mFilter.
            for(int i=0;i<mFilter.filterItems.size();i++){
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            viewDrawerFilterAdapter.notifyDataSetChanged();
        });
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截事件，底层无响应
            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(v->viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE));

        // Apply rebuilds the request filter from the drawer picks and price range but carries over
        // the previously chosen sorter, so a sort choice survives filtering.
        viewDataBinding.viewFilter.tvApply.setOnClickListener(v->{
            FilterEntity previous = filter;
            createFilter();
            if (previous != null) {
                filter.sorter = previous.sorter;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            hintKbTwo();

        });
        viewDataBinding.linerSearch.setOnClickListener(v -> startActivity(new Intent(CategoryDetailJAVAActivity.this, SearchActivity.class)));
        // The drawer stays closed until the server's filter options have arrived through filter().
        viewDataBinding.llRefine.setOnClickListener(v -> {
            if (mFilter == null) {
                return;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);

        });
        viewDataBinding.llSort.setOnClickListener(v -> showSortList());
// 监听recycleview滑动到底的事件，（这才是真正的加载更多）
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());
        getDataDollect();
    }
    /**
     * Currency prefix for the price labels, filled by getDataDollect; filter() adjusts the price
     * bar only once this is non-empty.
     */
    public String unit = "";
    /**
     * Upper bound of the price bar: the server's max price, or 100 when the server reports 0.
     */
    public int maxPrice = 100;
    public int minMoney = 0;
    /**
     * Starts at 0 and is set to maxPrice in filter() only when the currency unit is already known,
     * or by dragging the price bar.
     */
    public int maxMoney;
    /**
     * Fetches the currency unit on its own request and writes it into the price labels; a null
     * body, an unsuccessful response, a null result or a failed call leaves the labels unchanged.
     */
    public void getDataDollect() {
        ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi.class)
                .getCurrencry().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().success) {
                    if (response.body().result == null) {
                        return;
                    }
                    try {
                        // The result is turned back into text and parsed as JSON, so a missing
                        // "unit" key throws JSONException, which is only printed.
                        final JSONObject jsonObject = new JSONObject(response.body().result.toString());

                        viewDataBinding.viewFilter.tvPrice01.setText(jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPrice02.setText(jsonObject.getString("unit"));
                        unit = UIUitls.toUpperCaseFirstOne( jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPerceV1.setText(unit + "0");
                        // Uses the maxPrice value at the moment this response arrives, which is
                        // 100 unless filter() has already changed it.
                        viewDataBinding. viewFilter.tvPerceV2.setText(unit + maxPrice);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds the request filter from scratch; only mFilter items with at least one pick are
     * copied, and they share the same selection list objects rather than copies.
     */
    private void createFilter() {
        filter = new FilterEntity();
        if(mFilter!=null&&mFilter.filterItems!=null){
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (mFilter.filterItems.get(i).selectionEntity.size() > 0) {
                    FilterItemEntity  filterField = new FilterItemEntity();
                    filterField.fieldName = mFilter.filterItems.get(i).fieldName;
                    filterField.selections = mFilter.filterItems.get(i).selectionEntity;
                    filter.filterItems.add(filterField);
                }
            }
        }
        filter.categoryId = id;
        // Price bounds come from the slider state, e.g. dragging to 12 and 80 gives startPrice
        // "12" and endPrice "80".
        filter.startPrice =String.valueOf(minMoney);
        filter.endPrice =String.valueOf(maxMoney) ;
    }

    /**
     * Builds a fresh sort popup on each call, anchored under the tag row.
     */
    private void showSortList() {
        String[] sorters = getResources().getStringArray(R.array.product_sorter);
        View v = LayoutInflater.from(CategoryDetailJAVAActivity.this).inflate(R.layout.sortby_popowindows, null);
        // Width -1 and height -2 are the platform's match-parent and wrap-content values; true
        // makes the popup focusable.
        final PopupWindow window = new PopupWindow(v, -1, -2, true);
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(Arrays.asList(sorters));

        if (filter == null) {
            createFilter();
        }
        ListView listView = v.findViewById(R.id.list_sortby);
        LinearLayout lineTouch;
        lineTouch = v.findViewById(R.id.liner_01);

        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Any touch on the area around the list dismisses the popup; returning false lets the
        // touch carry on to other handlers.
        lineTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
                return false;
            }

        });
        // Maps the chosen row to a sorter constant, stores the row and reloads from offset 0.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (filter == null) {
                createFilter();
            }


            // Rows 0 to 4 follow the order of the product_sorter array; a row beyond 4 leaves the
            // sorter as it was but still triggers the reload.
            switch (position) {
                case 0:
                    // Recommendation uses a separate sorter when the session has overseas
                    // settings.
                    if (BaseApplication.mSession.oversea!=null){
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
            this.sortPosition = position;
            // The popup closes before the reload so the spinner on the list is visible.
            viewDataBinding.viewFilter.cbSorter.setChecked(false);
            adapter.setSelect(sortPosition);
            window.dismiss();
            refreshByFilter(filter);
        });

        window.setTouchable(true);

        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        window.showAsDropDown(viewDataBinding.llTags);
        // Marks the last chosen row again after the popup is shown, since the adapter is new each
        // time.
        adapter.setSelect(sortPosition);
    }


    /**
     * 根据filter刷新列表
     */
    private void refreshByFilter(FilterEntity filter) {
        // Resetting skip makes the presenter return the first page, and products() replaces the
        // list instead of appending to it.
        skip = 0;
        presenter.productWithFilter(filter, skip, parentSkus,false);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        isLoading = true;

        // Uses skip as already advanced by earlier results, so each call asks for the items after
        // those already shown.
        presenter.productWithFilter(filter, skip, parentSkus,true);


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

    }

    @Override
    public void products(List<ProductEntity> products, boolean isLoadMore) {
        if (mAdapter == null) {
            mAdapter = new ProductCollectionAdapter();
            // Keeps the staggered layout manager the helper returns, because the scroll listener
            // and the scroll-to-top below depend on it.
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onBuy(@NotNull ProductEntity entity) {
                    // Buying first loads the product detail so the user can pick a variant in a
                    // bottom sheet before anything is added to the cart.
                    showIndicator();
                    ApiConnection.getNoRxjavaInstance(CategoryDetailJAVAActivity.this).createApi(AppApi.class).productDetail2(
                                entity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                                        hideIndicator();
                                        if (response.isSuccessful() && response.body() != null) {
                                            if (response.body().success) {
                                                EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                                                // commitAllowingStateLoss lets the sheet be added
                                                // even if the response arrives after the activity
                                                // has saved its state.
                                                getSupportFragmentManager().beginTransaction().add(sheet, "edit").commitAllowingStateLoss();
                                                // Posts a one-item JSON list with the chosen variant
                                                // id and quantity; the cart screen opens only when
                                                // the server reports success.
                                                sheet.setOnEditVariantListener((variantSlelect, quantity) -> {
                                                    ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                                    entity.variantSlelect = variantSlelect;
                                                    List<ShopthisOutfitModule> addProducts = new ArrayList<>();
                                                    shopthisOutfitModule.variantId = variantSlelect.id;
                                                    shopthisOutfitModule.quantity = quantity;
                                                    addProducts.add(shopthisOutfitModule);

                                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                                            new JsonSerializerUtil().serialize(addProducts));

                                                    ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(body
                                                    ).enqueue(new Callback<BaseResponse>() {
                                                        @Override
                                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                                            Log.e("tag",call.toString());
                                                            if (response.isSuccessful() && response.body() != null) {
                                                                if (response.body().success) {
                                                                    startActivity(new Intent(CategoryDetailJAVAActivity.this, ShoppingCartActivity.class));
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                                                            Log.e("tag",call.toString());
                                                        }
                                                    });
                                                });

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                                        hideIndicator();
                                    }
                                });
                }

                @Override
                public void onLike(int position, String sku, boolean like) {
                    presenter.likeProduct(position, sku, like);
                }

                @Override
                public void onLogin() {
                    // Picks one of two login screens depending on the application's package name.
                    if (getPackageName().equals("com.geeko.ivrose")){
                        startActivity(new Intent(CategoryDetailJAVAActivity.this, LoginActivity.class));
                    }else {
                        startActivity(new Intent(CategoryDetailJAVAActivity.this, LoginBtfeelActivity.class));

                    }

                }
            });
        }
        // An empty or null page clears the list only on a refresh; on a page load the shown items
        // stay and only the footer status changes.
        if (products == null || products.isEmpty()) {
            if (!isLoadMore) {

                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.setFooterStatus(1);
            isLoading = false;
        } else {
            // The raw products are first passed through ProductListViewItem, and every later
            // count, including the skip increase, uses that result rather than the raw list.
            List<ProductEntity> productEntityList = ProductListViewItem.getLstInfoList(CategoryDetailJAVAActivity.this,products);
            AmazonEventNameUtils.ProductListRefresh();
            if (!isLoadMore) { // 刷新

                mAdapter.setProducts((ArrayList<ProductEntity>) productEntityList);
                mAdapter.notifyDataSetChanged();

                // After a refresh the grid jumps back to the top so the new first page is visible.
                layoutManager.scrollToPosition(0);
            } else {
                ArrayList<ProductEntity> old = mAdapter.getProducts();
                // Appended rows start at the old size, e.g. 25 old items and 25 new ones notify an
                // insertion at 25 with a count of 25.
                int start = old.size();
                if (!productEntityList.isEmpty()) {
                    old.addAll(productEntityList);
                    mAdapter.setProducts(old);
                    mAdapter.notifyItemRangeInserted(start, productEntityList.size());
                }
            }
            // Footer status 1 is set when items were added and 2 when the processed list came back
            // empty.
            if (!productEntityList.isEmpty()) {
                skip += productEntityList.size();
                // 设置recycleview底部加载更多视图状态
                mAdapter.setFooterStatus(1);
            } else {
                mAdapter.setFooterStatus(2);
            }
            // The spinner is hidden here only for non-empty pages.
            hideLoading();
            isLoading = false;
        }
    }

    @Override
    public void filter(FilterEntity filter) {
        // With no options the whole filter row is hidden and mFilter stays null, so Refine does
        // nothing.
        if (filter == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(unit)) {

            if (filter.getMaxPrice() != 0) {
                maxPrice = filter.getMaxPrice();
            } else {
                maxPrice = 100;
            }
            maxMoney = maxPrice;
            viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
        }
        this.mFilter = filter;
        // Hidden items are dropped only when there are at least two; stepping j back after each
        // removal re-checks the item that moved into its slot, e.g. for A, hidden B, C it removes
        // B and then checks C at index 1.
        if (this.mFilter.filterItems.size() >= 2) {
            for (int j = 0; j < this.mFilter.filterItems.size(); j++) {
                if (!this.mFilter.filterItems.get(j).isDisplay) {
                    this.mFilter.filterItems.remove(j);
                    j--;
                }
            }
            if (this.mFilter.filterItems.size() >= 2) {
                viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(this.mFilter.filterItems.get(0).fieldName));
                viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(this.mFilter.filterItems.get(1).fieldName));
            } else if (this.mFilter.filterItems.size() == 1) {
                viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(this.mFilter.filterItems.get(0).fieldName));
                // With one displayed item only the first label is filled and the second label's
                // row is hidden.
                viewDataBinding.llColor.setVisibility(View.GONE);
            }
        }
        // A new drawer adapter is made on each call and shares the same item list as mFilter, so
        // picks made in the drawer are what createFilter reads.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(this.mFilter.filterItems);


    }

    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeProduct(boolean isLike) {
        // Adding to the wish list shows a snackbar with an action that opens the wish list;
        // removing shows a plain message.
        if (isLike) {
            View.OnClickListener onClickListener = v -> {
                startActivity(new Intent(context(), WishListActivity.class));
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist),
                    onClickListener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    @Override
    public ProductCategoryDetailPresenter getPresenter() {
        return presenter;
    }


    /**
     * Pager adapter with one FilterFragment per filter item, titled by the item's title and empty
     * while mFilter is null.
     */
    private class FilterAdapter extends FragmentPagerAdapter {

        public FilterAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached by position in the fragments field, so a later call reuses the
            // one built before.
            FilterFragment filterFragment = fragments.get(position);
            if (filterFragment == null) {
                filterFragment = FilterFragment.newInstance(mFilter.filterItems.get(position));
                fragments.put(position, filterFragment);
            }
            return filterFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CategoryDetailJAVAActivity.this.mFilter.filterItems.get(position).title;
        }


        @Override
        public int getCount() {
            if (mFilter == null) {
                return 0;
            }
            return mFilter.filterItems != null ? mFilter.filterItems.size() : 0;
        }
    }

    /**
     * recycleview滚动监听
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = 0;
            int totalItemCount = 0;

            if (last == null) {
                // 注意：这里的getSpanCount得到的是列数
                last = new int[layoutManager.getSpanCount()];
            }
            // 得到每一列的最后一个位置，这里取的是最后一行的位置集合
            layoutManager.findLastVisibleItemPositions(last);
            // After sorting, the last entry is the largest last-visible position across all
            // columns, e.g. columns ending at 23 and 25 give 25.
            Arrays.sort(last);
            lastVisibleItem = last[last.length - 1];
            // The count excludes the footer, so with 25 products the condition holds when position
            // 25, just past the final product, is visible.
            totalItemCount = mAdapter.getProducts().size();
            // 如果已经滑到底部
            // 没有处于正在加载状态
            // 下拉刷新View没有处于刷新状态
            if (dy > 0 && lastVisibleItem == totalItemCount && !viewDataBinding.srl.isRefreshing() && !isLoading) {// 设置recycleview底部加载更多视图状态

                mAdapter.setFooterStatus(0);

                // Fewer than 25 products means the first page was short, so status 2 is set and no
                // further request is sent.
                if (mAdapter.getProducts().size() < 25) {
                    mAdapter.setFooterStatus(2);
                } else {
                    loadMore();
                }
            }
        }
    }
    /**
     * Hides the soft keyboard only when the input method is active and the focused view still has
     * a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * On each finger-down, closes the keyboard if the touch falls outside the focused EditText,
     * then dispatches as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

//必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Returns true only when an EditText has focus and the touch lies outside its on-window
     * bounds; with no focus or a non-EditText focus it returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons treat a touch exactly on an edge as outside, e.g. an EditText
            // with left 100 and width 200 has right 300, so x equal to 300 hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
