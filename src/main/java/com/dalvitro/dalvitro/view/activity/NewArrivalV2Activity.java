/*
 * Shows a category's products in a staggered grid. It has a sort popup, a filter panel with a
 * two-handle price bar, pull-to-refresh, and paging that loads more as the user scrolls. onCreate
 * injects the presenter before super.onCreate and binds the layout. initData then requests the
 * filter options and the first page, and initEvent wires the listeners and fetches the currency
 * unit. Two FilterEntity fields are shared: mFilter holds the options delivered to filter(), and
 * filter holds the query sent to productWithFilter, which createFilter rebuilds from mFilter's
 * selections plus minMoney and maxMoney. skip is the paging offset: refreshByFilter resets it,
 * products() advances it, and isLoading keeps the scroll listener from stacking loadMore calls.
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.utils.UrlParamFetcher;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter;
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.fragment.FilterFragment;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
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
 * Acts as the ProductFilterView for the injected presenter, so the presenter's results come back
 * through products(), filter(), refreshItem() and likeProduct().
 */
public class NewArrivalV2Activity extends MvpActivity<ProductFilterView, ProductExclusivePresenter> implements ProductFilterView {

    @Inject
    ProductExclusivePresenter presenter;
    /**
     * Binding for activity_category_detail; it is only usable after setContentView in onCreate,
     * and every view access goes through it.
     */
    private ActivityCategoryDetailBinding viewDataBinding;
    /**
     * Offset of the next page: 0 for a fresh load, then increased by the number of items each
     * non-empty products() call shows.
     */
    private int skip;
    /**
     * filter is the query being sent; mFilter is the option list from filter(), whose
     * selectionEntity lists hold the user's choices.
     */
    private FilterEntity filter, mFilter;
    /**
     * Starts as the intent's category id, but initData replaces it with "arrival", and later
     * queries and createFilter use that value.
     */
    private String id;
    private ProductCollectionAdapter mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set by loadMore and cleared at the end of products(), so a second page is not requested
     * while one is pending.
     */
    private boolean isLoading;
    /**
     * Buffer sized to the span count, allocated on the first scroll and reused for
     * findLastVisibleItemPositions.
     */
    private int[] last;
    private SparseArray<FilterFragment> fragments = new SparseArray<>();
    /**
     * Index into the product_sorter string array (0 to 4), shared by the sort popup and the
     * cbSorter handler.
     */
    private int sortPosition;
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;
    /**
     * Price range picked on the bar, in whole units; maxMoney stays 0 until filter() sets it to
     * maxPrice, and createFilter sends both as strings.
     */
    public int   minMoney  = 0;
    /**
     * Currency label from getDataDollect, used as a prefix on the price labels.
     */
    public String   unit="";
    /**
     * Upper bound of the price bar; 100 until filter() supplies a nonzero max.
     */
    public int  maxPrice = 100;
    public int  maxMoney = 0;

    /**
     * Builds the launch intent; initData reads the same three extra keys, and "filter" is a
     * parameter string read for the keys color, size, startPrice, endPrice and tags.
     */
    public static Intent navigator(Context context, String id, String name, String filter) {
        Intent intent = new Intent(context, NewArrivalV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter", filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter field must be filled before super.onCreate, so it is non-null when the
        // base class runs.
        initialInjector();
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        // initData runs before initEvent, so filter already exists when the listeners that read it
        // are wired.
        initData();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        String  name=getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)){
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        }
        viewDataBinding.llSort.setVisibility(View.VISIBLE);
        // Asks for the filter options of the intent's category; they arrive later in filter().
        presenter.productFilter(id);
        // On first entry mFilter is still null, so the query has no items and, since minMoney and
        // maxMoney are both 0 here, startPrice and endPrice are both "0".
        if (filter == null) {
            createFilter();
        }

        // Both branches hide the delivery sorter; oversea only supplies the label text.
        if (BaseApplication.mSession.oversea != null) {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        } else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }

        // Values from the filter extra are added on top of the default query: startPrice and
        // endPrice are overwritten, and each of color, size and tags that is non-empty becomes one
        // FilterItemEntity with a single selection. For example, a color value of red with no size
        // or tags adds just one item.
        if (getIntent().getStringExtra("filter") != null) {
            String filter1 = getIntent().getStringExtra("filter");
            String color = UrlParamFetcher.Companion.getParamByKey(filter1, "color");
            String size = UrlParamFetcher.Companion.getParamByKey(filter1, "size");
            String minPrice = UrlParamFetcher.Companion.getParamByKey(filter1, "startPrice");
            String maxPrice = UrlParamFetcher.Companion.getParamByKey(filter1, "endPrice");
            String material = UrlParamFetcher.Companion.getParamByKey(filter1, "tags");
            filter.currency = "USD";
            filter.categoryId = id;
            filter.endPrice = maxPrice;
            filter.startPrice = minPrice;
            if (color != null && !color.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = color;
                filterItemEntity.fieldName = "color";
                filterItemEntity.title = "color";
                List<FilterSelectionEntity> selections = new ArrayList<>();
                selections.add(filterSelectionEntity);
                filterItemEntity.selections = selections;
                filter.filterItems.add(filterItemEntity);
            }
            if (size != null && !size.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = size;
                filterItemEntity.fieldName = "size";
                filterItemEntity.title = "size";
                List<FilterSelectionEntity> selections = new ArrayList<>();
                selections.add(filterSelectionEntity);
                filterItemEntity.selections = selections;
                filter.filterItems.add(filterItemEntity);
            }
            if (material != null && !material.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = material;
                filterItemEntity.fieldName = "tags";
                filterItemEntity.title = "tags";
                List<FilterSelectionEntity> selections = new ArrayList<>();
                selections.add(filterSelectionEntity);
                filterItemEntity.selections = selections;
                this.filter.filterItems.add(filterItemEntity);
            }
        }
        // categoryId above already holds the intent id; from here on queries pass "arrival", and
        // createFilter copies it into categoryId.
        id="arrival";
        // First page: offset 0, not a load-more.
        presenter.productWithFilter(filter, skip, false, id);
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build()
                .inject(this);
    }

    private void initEvent() {
        getDataDollect();
        // The click listener makes lineTouch clickable, so taps on it are consumed rather than
        // reaching views underneath.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(view -> viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE));
        // The bar starts at 0 to 100 and is widened when filter() reports a real maximum.
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        viewDataBinding.viewFilter.barPrice.setMinValue(0);
        // The chosen range is stored only when dragging ends, truncated to int (12.7 becomes 12).
        // It reaches the query only when Apply calls createFilter.
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int min, int max) {
                Log.e("getMinMaxString", min + "~" + max);
                return min + "~" + max;
            }
            @Override
            public void onEndTouch(float min, float max) {
                minMoney = (int) min;
                maxMoney = (int) max;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit+ minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit+ maxMoney);
            }
        });
        // Pull-to-refresh reloads from offset 0 with the current query, including any sorter set
        // earlier.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));

        viewDataBinding.includeToolbar.ibBack.setOnClickListener(view -> finish());
        viewDataBinding.includeToolbar.ibBag.setVisibility(View.VISIBLE);
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(view -> startActivity(new Intent(NewArrivalV2Activity.this, ShoppingCartActivity.class)));
        // Clear empties the query items and every option's selection list, then closes the panel;
        // the grid keeps its current results until the next reload.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(view -> {
            filter.filterItems.clear();
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            viewDrawerFilterAdapter.notifyDataSetChanged();
           viewDataBinding. viewFilter.getRoot().setVisibility(View.GONE);
        });
        // Apply rebuilds the query from the panel selections and price range and keeps the
        // previous sorter. Items and currency set from the intent extra are not carried into the
        // new query.
        viewDataBinding.viewFilter.tvApply.setOnClickListener(view -> {
            FilterEntity previous = filter;
            createFilter();
            if (previous != null) {
                filter.sorter = previous.sorter;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            hintKbTwo();
        });
        viewDataBinding.linerSearch.setOnClickListener(view -> startActivity(new Intent(NewArrivalV2Activity.this, SearchActivity.class)));
        // Sets the sorter without reloading; it takes effect on the next refresh or apply. When
        // checked with an oversea session, the session's value wins; otherwise sortPosition maps
        // to a sorter as in the popup.
        viewDataBinding.viewFilter.cbSorter.setOnClickListener(view -> {
            if (filter == null) {
                createFilter();
            }
            if (viewDataBinding.viewFilter.cbSorter.isChecked() && BaseApplication.mSession.oversea != null) {
                filter.sorter = BaseApplication.mSession.oversea.value;
            } else {
                switch (sortPosition) {
                    case 0:
                        if (BaseApplication.mSession.oversea != null) {
                            filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                        } else {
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
        // The panel stays closed until filter() has delivered options, because Clear and
        // createFilter read mFilter.
        viewDataBinding.llRefine.setOnClickListener(view -> {
            if (mFilter == null) {
                return;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);
        });
        viewDataBinding.llSort.setOnClickListener(view -> showSortList());
        viewDataBinding.rcvProduct.addOnScrollListener(new NewArrivalV2Activity.ScrollListener());
    }

    /**
     * Starts a fresh query, with the default sorter, from mFilter. Each option that has at least
     * one selected value becomes an item whose selections field refers to that same list object,
     * not a copy. With minMoney 10 and maxMoney 80 the query gets startPrice "10" and endPrice
     * "80".
     */
    private void createFilter() {
        filter = new FilterEntity();
        if (mFilter != null && mFilter.filterItems != null) {
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (mFilter.filterItems.get(i).selectionEntity.size() > 0) {
                    FilterItemEntity filterItemEntity = new FilterItemEntity();
                    filterItemEntity.fieldName = mFilter.filterItems.get(i).fieldName;
                    filterItemEntity.selections = mFilter.filterItems.get(i).selectionEntity;
                    filter.filterItems.add(filterItemEntity);
                }
            }
        }
        filter.categoryId = id;
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);
    }

    /**
     * Fetches the currency unit and writes it into the price labels. On a missing body, a failed
     * request or an unsuccessful response, nothing changes.
     */
    public void getDataDollect() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCurrencry().enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) {
                    return;
                }
                // On failure or an unexpected body, the price labels and unit stay empty. filter()
                // then skips updating the max price label.
                if (response.body().success) {
                    if (response.body().result == null) {
                        return;
                    }
                    try {
                        // The result object is turned back into a JSON string and read as such. A
                        // missing "unit" key throws JSONException, which is caught, so the labels
                        // stay unset.
                        JSONObject jsonObject = new JSONObject(response.body().result.toString());
                        viewDataBinding.viewFilter.tvPrice01.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                        viewDataBinding.viewFilter.tvPrice02.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                        // unit is a prefix for every price label. It also acts as the signal
                        // filter() checks before writing the max price label.
                        unit=UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPerceV1.setText(unit+0);
                        viewDataBinding.viewFilter.tvPerceV2.setText(unit+maxPrice);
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
     * Each call inflates a new popup and adapter, then marks the stored sortPosition as selected
     * so the last choice shows as checked.
     */
    private void showSortList() {
        View customView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        PopupWindow window = null;
        window = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        String[] names = getResources().getStringArray(R.array.product_sorter);
        SingleChoiceAdapter newAdapter = new SingleChoiceAdapter(Arrays.asList(names));
        if (filter == null) {
            createFilter();
        }
        PopupWindow finalWindow = window;
        ListView listSortBy=(ListView)customView.findViewById(com.geeko.joyshoetique.R.id.list_sortby);
        LinearLayout linear=(LinearLayout)customView.findViewById(com.geeko.joyshoetique.R.id.liner_01);
        listSortBy.setAdapter(newAdapter);
        listSortBy.setDividerHeight(0);
        // Touching this area closes the popup. Returning false lets the touch continue to the
        // views below.
        linear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (finalWindow != null && finalWindow.isShowing()) {
                    finalWindow.dismiss();
                }
                return false;
            }
        });
        // Maps the tapped row to a sorter the same way as the cbSorter handler, remembers the row,
        // closes the popup and reloads from the first page.
        listSortBy.setOnItemClickListener((adapterView, view, i, l) -> {
            if (filter == null) {
                createFilter();
            }
            switch (i) {
                case 0:
                    if (BaseApplication.mSession.oversea != null) {
                        filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                    } else {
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
            sortPosition = i;
            newAdapter.setSelect(sortPosition);
            finalWindow.dismiss();
            refreshByFilter(filter);
        });
        window.setTouchable(true);
        // Returning false leaves every touch to normal popup dispatch.
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        window.showAsDropDown(viewDataBinding.llSort);
        newAdapter.setSelect(sortPosition);
    }

    /**
     * The parameter hides the field of the same name. Resetting skip with loadMore false makes
     * products() replace the list instead of appending.
     */
    private void refreshByFilter(FilterEntity filter) {
        skip = 0;
        presenter.productWithFilter(filter, skip, false, id);

    }

    /**
     * Requests the page at the current offset; isLoading stays true until products() handles the
     * reply.
     */
    private void loadMore() {
        isLoading = true;
        presenter.productWithFilter(filter, skip, true, id);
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
    public void showError(String s) {

    }

    @Override
    public void products(List<ProductEntity> products, boolean loadMore) {
        if (mAdapter == null) {
            mAdapter = new ProductCollectionAdapter();
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onBuy(@NotNull ProductEntity productEntity) {
                    // Buy fetches the product detail and shows a variant picker. Once a variant
                    // and quantity are chosen, it posts a one-entry list to the add-products call
                    // and opens the cart if that succeeds.
                    showIndicator();
                    ApiConnection.getNoRxjavaInstance(NewArrivalV2Activity.this).createApi(AppApi.class).productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                            hideIndicator();
                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                                getSupportFragmentManager().beginTransaction().add(sheet, "edit").commitAllowingStateLoss();
                                sheet.setOnEditVariantListener((variant, qty) -> {
                                    ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                    productEntity.variantSlelect = variant;
                                    List<ShopthisOutfitModule> list = new ArrayList<>();
                                    shopthisOutfitModule.variantId = variant.id;
                                    shopthisOutfitModule.quantity = qty;
                                    list.add(shopthisOutfitModule);
                                    // The body is the serialized one-element list, sent as JSON.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(list));
                                    ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(requestBody).enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            Log.e("tag", call.toString());

                                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                startActivity(new Intent(NewArrivalV2Activity.this, ShoppingCartActivity.class));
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
                            hideIndicator();
                        }
                    });
                }

                @Override
                public void onLike(int position, String productId, boolean like) {
                    presenter.likeProduct(position, productId, like);
                }

                @Override
                public void onLogin() {
                    // Which login screen opens depends on the running app's package name.
                    if (getPackageName().equals("com.geeko.ivrose")){
                        startActivity(new Intent(NewArrivalV2Activity.this, LoginActivity.class));
                    }else {
                        startActivity(new Intent(NewArrivalV2Activity.this, LoginBtfeelActivity.class));
                    }
                }
            });
        }
        // An empty or null page ends paging through footer status 2 and leaves skip as it is. Only
        // a fresh load clears the grid, so on load-more the existing items stay.
        if (products == null || products.isEmpty()) {
            if (!loadMore) {
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.setFooterStatus(2);
            hideLoading();
            isLoading = false;
            return;
        }
        // skip advances by the size of this converted list, not by the raw product count.
        List<ProductEntity> listInfoList = ProductListViewItem.getLstInfoList(this, products);

        if (!loadMore) {
            // The cast requires the converted list to be an ArrayList.
            mAdapter.setProducts((ArrayList<ProductEntity>) listInfoList);
            mAdapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(0);
        } else {
            // Appends to the adapter's own list and notifies only the new range. With 25 items
            // shown and 25 more arriving, positions 25 to 49 are inserted and skip becomes 50.
            ArrayList<ProductEntity> productEntities = mAdapter.getProducts();
            int before = productEntities.size();
            if (!listInfoList.isEmpty()) {
                productEntities.addAll(listInfoList);
                mAdapter.setProducts(productEntities);
                mAdapter.notifyItemRangeInserted(before, listInfoList.size());
            }
        }
        // Footer status 1 means more may follow; 2 marks the end of the list.
        if (listInfoList.isEmpty()) {
            mAdapter.setFooterStatus(2);
        } else {
            skip += listInfoList.size();
            mAdapter.setFooterStatus(1);
        }
        hideLoading();
        isLoading = false;
    }

    @Override
    public void filter(FilterEntity filterEntity) {
        // With no filter data, the filter entry is hidden and the drawer is locked closed, so it
        // cannot be swiped open.
        if (filterEntity == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            viewDataBinding.dlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return;
        }
        // The price bar's upper bound is taken from the filter response. The max price label is
        // only written here when the currency unit has already arrived from getDataDollect(),
        // which otherwise writes it itself.
        // A reported max of 0 falls back to 100. maxMoney is reset to the full range, so the
        // next createFilter() sends endPrice equal to that max.
        if (filterEntity.getMaxPrice()!=0){
           maxPrice=filterEntity.getMaxPrice();
        }else {
          maxPrice=100;
        }
        maxMoney=maxPrice;
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        if (!TextUtils.isEmpty(unit)) {
            viewDataBinding.viewFilter.tvPerceV2.setText(unit+maxPrice);
        }
        mFilter = filterEntity;
        // Hidden options are dropped only when there are at least two options. The index steps
        // back after each removal, so the next item is not skipped: with A, hidden B, C, removing
        // B at 1 moves C to 1, and i returns to 1 to check it. The first two remaining names label
        // tv01 and tv02.
        if (mFilter.filterItems.size() >= 2) {
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (!mFilter.filterItems.get(i).isDisplay) {
                    mFilter.filterItems.remove(i);
                    i--;
                }
            }
            if (mFilter.filterItems.size() >= 2) {
                viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(0).fieldName));
                viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(1).fieldName));
            }
        }
        // Each call replaces the adapter, which shows mFilter's list directly, so Clear's
        // notifyDataSetChanged redraws the same objects.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(mFilter.filterItems);

    }


    @Override
    public void refreshItem(int position) {
        // Redraws one grid cell after the presenter reports a like change at that position.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeProduct(boolean isLike) {
        // A like shows a snackbar with an action that opens the wish list; an unlike shows a plain
        // message.
        if (isLike) {
            View.OnClickListener click = view -> startActivity(new Intent(context(), WishListActivity.class));
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist),
                    click, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }


    @Override
    public ProductExclusivePresenter getPresenter() {
        return presenter;
    }

    /**
     * Hides the keyboard for the focused view, if any, after Apply.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when the focused EditText is touched outside
        // its bounds, and the event is still dispatched normally. Other events go to the window
        // first and then to onTouchEvent, as default dispatch does.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch lands outside its bounds.
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The bounds test uses strict comparisons, so a touch exactly on an edge counts as
        // outside; any focused view that is not an EditText returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Starts paging when the user scrolls down and the furthest visible position equals the
     * product count, which is one past the last product. Per-span positions are sorted to find the
     * largest, since a staggered grid reports one per span and the last span need not hold it.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }

            int[] lastPositions = layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(lastPositions);
            int lastVisible = lastPositions[lastPositions.length - 1];
            if (dy > 0 && lastVisible == mAdapter.getProducts().size()
                    && !viewDataBinding.srl.isRefreshing() && !isLoading) {
                mAdapter.setFooterStatus(0);
                // With fewer than 25 products the list is treated as complete and no request is
                // made; for example, 20 products just show the end footer, while 50 trigger
                // loadMore at offset skip.
                if (mAdapter.getProducts().size() < 25) {
                    mAdapter.setFooterStatus(2);
                } else {
                    loadMore();
                }
            }

        }
    }


}
