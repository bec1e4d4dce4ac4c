/*
 * Runs the shop home screen: a drawer-wrapped layout with a recycler list of shop sections, a
 * tabbed pager with one product list per menu, and a side menu for categories, sign-in links and a
 * currency picker. Order matters: onCreateView builds the binding and the section adapter and
 * registers with EventBus, then onActivityCreated injects the API and starts the menu, dictionary,
 * section and currency requests, with promotions three seconds later. Menus, per-menu filters and
 * cached list fragments live in fields that the pager adapter, page listener and filter dialog all
 * reach through the current menu id. Several results are cached with ACache, and sticky
 * MessageEvents drive the drawer and a full reload after a currency change.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentHomeBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.mapper.ConstantsMapper;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.CacheUtils;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.SupportActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.MainCategoryAdapter;
import com.dalvitro.dalvitro.view.adapter.MainCategoryV2Adapter;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.FilterDialogJavaVersion;
import com.dalvitro.dalvitro.view.customview.PromotionDialog;
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.BaseInfoResponse;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.DeskPromotion;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.NewParamsModel;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.itheima.wheelpicker.WheelPicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends RxFragment, whose execute(observer, observable) runs every request made through the
 * injected appApi. Because the constructor retains the instance, these fields outlive a recreated
 * view.
 */
public class HomeFragment extends RxFragment {

    /**
     * Filter entities are held in memory under ConstantsMapper.connect("app_cache", menuId).
     * FilterSubscriber, onPageSelected and showFilterDialog each build that same key, so all three
     * must keep matching.
     */
    private ArrayMap<String, FilterEntity> filters = new ArrayMap<>();
    /**
     * Null until the cached list or MenuSubscriber supplies it. ProductPagerAdapter.getCount
     * treats null as zero pages, but the other readers index into it directly and need it loaded.
     */
    private ArrayList<MenuEntity> menus;
    private ProductPagerAdapter mAdapter;
    /**
     * Product list fragments keyed by menu id, filled lazily by ProductPagerAdapter.getItem.
     * showFilterDialog looks up the fragment for the current menu here.
     */
    private HashMap<String, ProductListFragment> itemFragments = new HashMap<>(5);
    private FragmentHomeBinding viewDataBinding;
    /**
     * True while the promotion button is at its resting position, so OnScrollListener starts each
     * slide animation only once per direction.
     */
    private boolean promotionButtonShow = true;
    /**
     * Set on the first state save and never cleared in this class, so on this retained instance
     * promotion dialogs stay suppressed after any save.
     */
    private boolean hasSaveState;
    /**
     * Id of the menu whose page is showing. It is set to the first menu when menus load, updated
     * on page changes, and saved and restored with instance state.
     */
    private String currentMenuId;
    @Inject
    AppApi appApi;
    private ShopFragmentAdapter shopFragmentAdapter;
    /**
     * Currency value read from the ACache entry "currency" and replaced after a successful change.
     * CurrencySubscriber matches it against the dictionary values to find the row to select.
     */
    public String mCurrency ;
    public HomeFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("currentMenuId", currentMenuId);
        }
        // The flag is raised on every save, even when outState is null, and promotion dialogs
        // check it before showing.
        hasSaveState = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Fragments get onViewStateRestored after onActivityCreated, so a restored id replaces
            // the first-menu default that getMenus sets from cached menus.
            currentMenuId = savedInstanceState.getString("currentMenuId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initEvent and onDrawView, which both reach their views
        // through it.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // throttleFirst drops taps within 500 ms of the last accepted one, so a quick double tap
        // opens one filter dialog.
        RxView.clicks(viewDataBinding.ibFilter).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> showFilterDialog());
        viewDataBinding.vpProduct.addOnPageChangeListener(new MenuPageChangedListener());
        initEvent();
        // onDrawView creates shopFragmentAdapter here. That must happen before onActivityCreated
        // runs getMenus, which calls setMenus on the adapter.
        onDrawView();
        return viewDataBinding.getRoot();
    }

    @SuppressLint("WrongConstant")
    private void initEvent() {
        viewDataBinding.includeToolbar.ibSearch.setOnClickListener(view ->
                startActivity(new Intent(getContext(), SearchActivity.class)));
        viewDataBinding.includeToolbar.notificationView.setOnClickListener(view -> {
            // Without a session, the tap opens a login screen instead of notifications. Which
            // login screen depends on the app's package name.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
            }else {

                getContext().startActivity(new Intent(getContext(), NotificationActivity.class));
            }
        });
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShoppingCartActivity.class)));

        // Uses the same login gate as the notification button, and leads to the wish list once
        // signed in.
        viewDataBinding.includeToolbar.ivLike.setOnClickListener(view -> {
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
            }else {
                getContext().startActivity(new Intent(getContext(), WishListActivity.class));
            }
        });
        viewDataBinding.includeMenu.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Home inside the drawer menu only closes the drawer, since the home content
                // already sits behind it.
                if (viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                    viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);
                }

            }
        });
        viewDataBinding.includeToolbar.ivMenu.setOnClickListener(view -> {


            // Opening the drawer also tints linearHome as a dim overlay, because the drawer's own
            // scrim is switched off below. HOME_OPEN is posted sticky, so a subscriber that
            // registers later still receives it.
            if (!viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){

                viewDataBinding.drawerLayout.openDrawer(GravityCompat.START);
            }

            viewDataBinding.linearHome.setBackgroundColor(getActivity().getResources().getColor(R.color.color_96000000));

            EventBus.getDefault().postSticky( new MessageEvent(MessageEvent.HOME_OPEN));
        });
        // A scrim colour of 0 is fully transparent, so the drawer draws no dimming of its own over
        // the content.
        viewDataBinding.drawerLayout.setScrimColor(0);
        viewDataBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Child 0 of the drawer layout is the main content. It shifts right and shrinks
                // while the drawer view grows and fades in.
                View content = viewDataBinding.drawerLayout
                        .getChildAt(0);
                // With slideOffset 0.5: scale is 0.5, the content scales to 0.9 and moves half the
                // drawer width, and the drawer scales to 0.85 with alpha 0.8. At offset 1 this
                // reaches content 0.8, drawer 1.0 and alpha 1.0.
                float scale = 1 - slideOffset;
                float rightScale = 0.8f + scale * 0.2f;
                float leftScale = 1 - 0.3f * scale;
                ViewHelper.setScaleX(drawerView, leftScale);
                ViewHelper.setScaleY(drawerView, leftScale);
                ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
                ViewHelper.setTranslationX(content,
                        drawerView.getMeasuredWidth() * (1 - scale));
                ViewHelper.setPivotX(content, 0);
                // The content shrinks toward its left-centre edge, so it stays attached to the
                // sliding drawer.
                ViewHelper.setPivotY(content,
                        content.getMeasuredHeight() / 2);
                content.invalidate();
                ViewHelper.setScaleX(content, rightScale);
                ViewHelper.setScaleY(content, rightScale);
                // The overlay is forced visible first and then hidden below 0.4. It therefore ends
                // up visible for any offset of at least 0.4 and gone below that.
                viewDataBinding.linearHome.setVisibility(View.VISIBLE);
                Log.e("newState", "onDrawerSlide: "+slideOffset );
                if (slideOffset>0.8){
                    viewDataBinding.linearHome.setVisibility(View.VISIBLE);
                }
                if (slideOffset<0.4){
                    viewDataBinding.linearHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.e("newState", "drawerView" + "onDrawerOpened: " );

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.e("newState", "drawerView" + "onDrawerClosed: " );
                // Closing resets the menu to its top-level list and hides the overlay, so an open
                // category sub-list is not shown the next time the drawer opens.
                viewDataBinding.includeMenu.reHome.setVisibility(View.VISIBLE);
                viewDataBinding.includeMenu.reList.setVisibility(View.GONE);
                viewDataBinding.linearHome.setVisibility(View.GONE);

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.e("newState", "newState: " + newState);
            }
        });
        // Recording the analytics event is wrapped so that any exception from the session or the
        // analytics client is printed instead of interrupting view setup.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient()
                    .createEvent(AmazonEventName.MAIN_HOME)
                    .withAttribute("ip",BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.MAIN_HOME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must come before the requests below, which all go through appApi.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
        getMenus();
        getOverseaInfo();
        getThemeCollectionFromServer();
        Observable<BaseResponse<List<NormalDictionary>>> observable = appApi.normalDictionary("currency");
        execute(new CurrencySubscriber(), observable);
        // Promotions wait three seconds. The null check skips them if the fragment has been
        // detached by then.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) return;
            loadPromotion();
            initPromotionButton();
        }, 3000L);
        // The cached currency is read after the currency request has started, so
        // CurrencySubscriber compares against whatever mCurrency holds when its result is handled.
        if (!TextUtils.isEmpty( ACache.get(getActivity()).getAsString("currency") )){
             mCurrency =  ACache.get(getActivity()).getAsString("currency");
        }
    }

    private void initPromotionButton() {
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            // The button appears whenever message M1068 exists. Its image is loaded only while
            // that message is enabled and the fragment is still attached.
            final MessageEntity message = BaseApplication.mSession.allMessages.get("M1068");
            if (message != null) {
                viewDataBinding.ibPromotion.setVisibility(View.VISIBLE);
                if (getActivity() != null && !isDetached() && message.enable) {
                    Glide.with(getContext()).load(message.imageUrl)
                            .centerCrop().into(viewDataBinding.ibPromotion);
                }
                viewDataBinding.ibPromotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked at click time: an enabled M1220 message opens the lottery page
                        // in a dialog, adding the access token for signed-in users. Otherwise the
                        // tap follows M1068's message text as a deep link.
                        if (BaseApplication.mSession.allMessages.get("M1220") != null && BaseApplication.mSession.allMessages.get("M1220").enable){
                            String url = BaseApplication.mSession.hasLogin()
                                    ? "https://www.store.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken()
                                    : "https://www.store.example/i/lottery?isApp=true";
                            SimpleLuckyDrawWebViewDialog forMessage = SimpleLuckyDrawWebViewDialog.Companion.forMessage(url);
                            forMessage.show(getActivity().getFragmentManager(), "insuranceMsg");
                        }else {
                            DeepLinkUtils.getInstance().deepLink(getActivity(), message.message);
                        }
                    }
                });
            }
        }
    }

    public void onDrawView(){

        // Each call wraps the current shopViewBeans list in a fresh adapter, so a re-run after a
        // currency change replaces the whole section list. On the first call menus may still be
        // null.
        shopFragmentAdapter = new ShopFragmentAdapter(shopViewBeans);

        viewDataBinding.rcvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rcvShop.setAdapter(shopFragmentAdapter);
        shopFragmentAdapter.setMenus(menus);

        shopFragmentAdapter.onButtonListener = new ShopFragmentAdapter.OnButtonListener() {
            @Override
            public void onBuy(ProductEntity productEntity) {
                buyNow(productEntity);
            }

            @Override
            public void setTabSelectId(String msg_code) {
                // Switches the pager to the menu whose id equals the code. If none match the page
                // stays put, and if several match the last one wins.
                for (int i = 0; i < menus.size(); i++) {
                    if (menus.get(i).id.equals(msg_code)) viewDataBinding.vpProduct.setCurrentItem(i);
                }
            }
        };

        getData();
        // The guard matters because onCurrencyChanged calls back into this method while already
        // registered. If registration happens before onActivityCreated has injected appApi, a
        // replayed sticky currency event skips its reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }
    /**
     * Section descriptors from the M1243 shop layout call. getData replaces this reference with
     * the parsed list and passes it on to the adapter.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeans = new ArrayList<>();

    public void getData() {

        // Uses a plain Retrofit callback instead of execute, so this call's errors reach only the
        // printStackTrace and the toast below.
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class).shopV2MessageCode("M1243").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // The old list is cleared before the field is pointed at the parsed one,
                        // so the adapter's previous list is emptied too.
                        shopViewBeans.clear();

                        Gson gson = new Gson();
                        // The untyped result is serialised back to JSON and parsed again to get a
                        // typed ResultBean. A null body or a parse error here ends in the catch,
                        // and no new data is set.
                        Shopv2Module.ResultBean resultBean = gson.fromJson(gson.toJson(response.body().result), Shopv2Module.ResultBean.class);

                        shopViewBeans = resultBean.getShopView();

                        shopFragmentAdapter.setData(shopViewBeans);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The toast is shown only while attached, because getString needs the fragment's
                // context.
                if (getActivity()!=null)UIUitls.showToast(getString(R.string.net_unavailable));

            }
        });
    }

    private void loadPromotion() {
        Observable<BaseResponse<ArrayList<DeskPromotion>>> observable;
        // With M1220 enabled, the lottery dialog shows at most once per day. The productLucky
        // entry is written with an 86400-second lifetime, and while it exists, later calls load
        // the ordinary promotion list instead.
        if (BaseApplication.mSession.allMessages.get("M1220") != null && BaseApplication.mSession.allMessages.get("M1220").enable) {
            if (getActivity() == null) return;
            if (ACache.get(getActivity()).getAsString("productLucky") == null) {
                ACache.get(getActivity()).put("productLucky", "productLucky", 86400);
                String url = BaseApplication.mSession.hasLogin()
                        ? "https://www.store.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken()
                        : "https://www.store.example/i/lottery?isApp=true";
                // If the activity has no platform fragment manager, the dialog cannot be shown, so
                // the promotion list is loaded instead.
                if (getActivity().getFragmentManager() != null) {

                    SimpleLuckyDrawWebViewDialog forMessage = SimpleLuckyDrawWebViewDialog.Companion.forMessage(url);
                    forMessage.show(getActivity().getFragmentManager(), "insuranceMsg");
                } else {
                    observable = appApi.getPromotions();
                    execute(new PromotionSubscriber(), observable);
                }
            } else {
                observable = appApi.getPromotions();
                execute(new PromotionSubscriber(), observable);

            }
        } else {
            if (getActivity() == null) return;
            observable = appApi.getPromotions();
            execute(new PromotionSubscriber(), observable);
        }
    }

    /**
     * Starts seven independent requests. Each result fills its own section of shopFragmentAdapter,
     * in whatever order the responses arrive.
     */
    private void getThemeCollectionFromServer() {
        Observable<BaseResponse<List<BannerEntity>>> observable = appApi.banner();
        execute(new OverseaBannerSubscriber(), observable);
        execute(new OverseaCrazyZoneSubscriber(), appApi.shopCrazyZones());
        getCollections();
        getpreOrder();
        getNewArrival();
        getshopTrendingNow();
        getallCategory();
    }
    private void getpreOrder() {
        // First page of ten pre-order products.
        Observable<BaseResponse<List<ProductEntity>>> observable= appApi.preOrder(0 , 10);
        execute(new OverseaPreOrderSubscriber(), observable);
    }
    private void getNewArrival() {

        NewParamsModel paramsModel = new NewParamsModel();
        paramsModel.menuId = "APP0020";

        RequestBody bodycore = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(paramsModel));

        // First page of sixteen new arrivals, requested with an empty FilterEntity.
        Observable<BaseResponse<List<ProductEntity>>> observable= appApi.newArrival(0 , 16, new FilterEntity());
        execute(new OverseaNewArriavalSubscriber(), observable);
    }
    public void getCollections() {
        Observable<BaseResponse<List<CollectionEntity>>> observable = appApi.collections();
        execute(new OverseaCollectionEntityNowSubscriber(), observable);
    }
    public void  getshopTrendingNow(){
        // First page of sixteen trending products, with no extra query parameters.
        Observable<BaseResponse<List<ProductEntity>>> observable= appApi.trendingNow(new HashMap<>() , 0 , 16);
        execute(new OverseashopTrendingNowSubscriber(), observable);
    }
    public void getallCategory(){
        // A CategoryJson entry, written by OverseaCategorySubscriber with a one-day lifetime,
        // skips the network request.
        String s = ACache.get(getContext()).getAsString("CategoryJson");
        if (!TextUtils.isEmpty(s)){
            setCategory(new JsonSerializerUtil().deserializeToList(s,CategoryEntity.class));
        }else {
            Observable<BaseResponse<List<CategoryEntity>>> observable = appApi.allCategory();
            execute(new OverseaCategorySubscriber(), observable);
        }
    }
    public void getCustomerBaseInfo(){
        // Called from onResume while signed in, to refresh the unread-notification and cart
        // badges.
        Observable<BaseResponse<BaseInfoResponse>> observable=appApi.getCustomerBaseInfo();
        execute(new OverseashopCustomerBaseInfo(), observable);
    }
    private void getOverseaInfo() {
        // OverseaSubscriber stores the result in the session. compareFilter later compares an
        // applied sorter against its value.
        Observable<BaseResponse<NormalDictionary>> observable = appApi.getOverSeaInfo();
        execute(new OverseaSubscriber(), observable);
    }
    private void getMenus() {
        String cached = ACache.get(getContext()).getAsString("MenuJson");
        // The pager adapter is created before either branch, so MenuSubscriber has an adapter to
        // notify when menus arrive.
        mAdapter = new ProductPagerAdapter(getChildFragmentManager());
        if (!TextUtils.isEmpty(cached)) {
            menus = new JsonSerializerUtil().deserializeToList(cached, MenuEntity.class);
            // The cached branch fills menus synchronously, so the first menu becomes current and
            // its filter is requested at once. It needs at least one cached menu and an existing
            // shopFragmentAdapter.
            currentMenuId = menus.get(0).id;
            shopFragmentAdapter.setMenus(menus);
            getProductFilter(0);
        } else {
            Observable<BaseResponse<ArrayList<MenuEntity>>> observable = appApi.allMenus();
            execute(new MenuSubscriber(), observable);
        }
        viewDataBinding.vpProduct.setAdapter(mAdapter);
        viewDataBinding.vpProduct.setHeaderHeight(30);
        // setupWithViewPager builds tabs from the adapter's page titles. With no menus yet there
        // are no tabs, which is why MenuSubscriber calls updateMenuView again after loading.
        viewDataBinding.tabProduct.setupWithViewPager(viewDataBinding.vpProduct);
        viewDataBinding.tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            // Selection swaps the title to the bold font with fake-bold text, and unselection
            // swaps back. The colour is identical in both states, so only the weight marks the
            // selected tab.
            View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tv_tab_title);
                    tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                    tv.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futur_bold, "", 0));
                    tv.getPaint().setFakeBoldText(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tv_tab_title);
                    tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                    tv.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_book_font, "", 0));
                    tv.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        updateMenuView();
    }

    private void updateMenuView() {
        for (int i = 0; i < viewDataBinding.tabProduct.getTabCount(); i++) {
            // Replaces each tab's default view with the inflated custom one. It must run again
            // whenever the tabs are rebuilt.
            viewDataBinding.tabProduct.getTabAt(i).setCustomView(mAdapter.getTabView(i));
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();


        if (BaseApplication.mSession.hasLogin()){
            // Runs on every resume while signed in, so the badges catch up with changes made on
            // other screens.
            getCustomerBaseInfo();
        }

        // The bag badge first shows the session's stored count, until getCustomerBaseInfo brings a
        // fresh one.
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        // The drawer header and its click target depend on sign-in state and are reset on each
        // resume, so a sign-in made elsewhere shows on return.
        if (BaseApplication.mSession.hasLogin()) {
            viewDataBinding.includeMenu.linearLogin.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), PersonalActivity.class));
            });

            Glide.with(getActivity()).load(UrlMapper.getFaceImageUrl(BaseApplication.mSession.customer.id))
                    .error(R.drawable.ic_head).fitCenter().into(viewDataBinding.includeMenu.ivHead);
            viewDataBinding.includeMenu.tvName.setText(BaseApplication.mSession.customer.email);
        } else {
            Glide.with(getActivity()).load(R.drawable.ic_head).into(viewDataBinding.includeMenu.ivHead);
            viewDataBinding.includeMenu.tvName.setText(getActivity().getResources().getText(R.string.log_in)+" / " +getActivity().getResources().getText(R.string.sign_up));

            viewDataBinding.includeMenu.linearLogin.setOnClickListener(view -> {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
            });
        }

        viewDataBinding.includeMenu.linearHelp.setOnClickListener(view -> {
            // Help opens the support screen and then closes the drawer if it is open.
            startActivity(new Intent(getActivity(), SupportActivity.class));
            if (viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    private void getProductFilter(int position) {
        // Needs menus loaded and the position in range. The subscriber keeps the menu id, so the
        // result is stored under that menu even if the page changes meanwhile.
        MenuEntity menuEntity = menus.get(position);
        Observable<BaseResponse<FilterEntity>> observable = appApi.productFilter(menuEntity.id);
        execute(new FilterSubscriber(menuEntity.id), observable);
    }

    private void showFilterDialog() {
        FilterEntity entity = filters.get(ConstantsMapper.connect("app_cache", currentMenuId));
        // Does nothing until the current menu's filter has loaded and its list fragment exists.
        if (entity == null || itemFragments.size() == 0) return;
        FilterDialogJavaVersion dialog = new FilterDialogJavaVersion();
        ProductListFragment productListFragment = itemFragments.get(currentMenuId);
        if (productListFragment ==null){
            return;
        }
        FilterEntity entity1 = productListFragment .getHasApplyedFilter();
        //兼容不同分类下属性
        entity.menuId = currentMenuId;
        // The server filter is marked with the selections already applied in the list fragment.
        // compareFilter returns that same entity, so the menu id is set on it again before it goes
        // to the dialog.
        entity1 = compareFilter(entity, entity1);
        entity1.menuId = currentMenuId;
        dialog.setFilterEntity(entity1);
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The dialog is added over the activity's content through the platform fragment manager.
        // Applying it calls getProductFilterList on the current menu's fragment to reload its
        // products.
        ft.add(android.R.id.content, dialog, "Filter").commit();
        dialog.setOnFilterApply(productListFragment::getProductFilterList);
    }

    public FilterEntity compareFilter(FilterEntity entity, FilterEntity hasApplyedFilter) {

        // When nothing is applied, the server entity is returned untouched.
        if (hasApplyedFilter == null) return entity;
        // selectSorter is only ever set to true here, when the applied sorter equals the session's
        // oversea value.
        if (hasApplyedFilter.sorter != null && hasApplyedFilter.sorter.equals(BaseApplication.mSession.oversea.value))
            entity.selectSorter = true;
        List<FilterSelectionEntity> selectionEntities = hasApplyedFilter.getAllSelection();
        List<FilterSelectionEntity> allSelections = entity.getAllSelection();
        // Each selection is marked by membership, using FilterSelectionEntity.equals. For example,
        // if the server offers A, B and C and the fragment applied B, only B ends up with
        // hasSelected true.
        for (FilterSelectionEntity item : allSelections) {
            if (selectionEntities.contains(item)) {
                item.hasSelected = true;
            } else {
                item.hasSelected = false;
            }
        }
        return entity;
    }

    private void showPromotion(ArrayList<DeskPromotion> list) {
        // Does nothing for an empty list or when message M1084 is absent.
        if (list == null || list.isEmpty()) return;
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1084");
        if (messageEntity == null) return;
        try {
            // Shows only before any state save, and only when CacheUtils reports it is due or
            // M1084's text is "0"; the status is then set to false. Exceptions are swallowed, so a
            // failed dialog does not stop the caller.
            if (!hasSaveState && (CacheUtils.needShowPromotion() || "0".equals(messageEntity.message))) {
                showPromotionDialog(list);
                CacheUtils.setPromotionStatus(false);
            }
        } catch (Exception error) {
        }
    }

    private void showPromotionDialog(ArrayList<DeskPromotion> list) {
        PromotionDialog dialog;
        dialog = PromotionDialog.Companion.forPromotions(list);
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        // Showing is skipped once state has been saved.
        if (!hasSaveState) dialog.show(ft, "pro");
    }
    public void setCategory(List<CategoryEntity> categoryEntities){
        // The drawer's top-level category list. Tapping an item navigates directly for a leaf, or
        // opens a second list for a category with children.
        MainCategoryAdapter adapter = new MainCategoryAdapter(categoryEntities, getActivity());
        viewDataBinding.includeMenu.listCategory.setAdapter(adapter);
        viewDataBinding.includeMenu.listCategory.setDividerHeight(0);
        viewDataBinding.includeMenu.listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<CategoryEntity> categoryEntitiesChild = categoryEntities.get(position).children;
                CategoryEntity entity = categoryEntities.get(position);
                // A null children list marks a leaf. A leaf with no deep link does nothing.
                if (categoryEntitiesChild==null){
                    if (entity.deepLink != null) {
                        // The title is placed at index 1 of the deep-link params. For example,
                        // [id] becomes [id, title] and [id, old, x] becomes [id, title, x].
                        // Because the entity itself is changed, a second tap replaces the title
                        // instead of appending it again.
                        if (entity.deepLink!=null&&entity.deepLink.params!=null&&entity.deepLink.params.size() >= 2) {
                            entity.deepLink.params.set(1, entity.title);
                        }else if (entity.deepLink!=null&&entity.deepLink.params!=null&&entity.deepLink.params.size() == 1){
                            entity.deepLink.params.add(entity.title);
                        }
                        NavigatorUtils.Companion.navigate(entity.deepLink, getActivity());

                    }
                }else {

                    // Opening a parent swaps the drawer from the top list to a child list headed
                    // by the parent's title.
                    viewDataBinding.includeMenu.tvCategorytitle.setText(entity.title);
                    MainCategoryV2Adapter adapter = new MainCategoryV2Adapter(categoryEntitiesChild, getActivity());
                    viewDataBinding.includeMenu.listCategory2.setAdapter(adapter);
                    viewDataBinding.includeMenu.listCategory2.setDividerHeight(0);

                    viewDataBinding.includeMenu.reHome.setVisibility(View.GONE);
                    viewDataBinding.includeMenu.reList.setVisibility(View.VISIBLE);

                    // View all uses the parent's deep link unchanged, without the title insertion
                    // done for leaves.
                    viewDataBinding.includeMenu.tvViewall.setOnClickListener(v -> {
                        NavigatorUtils.Companion.navigate(entity.deepLink, getActivity());
                    });

                    // Posted sticky like the other drawer events, so a subscriber that registers
                    // later receives the most recent MessageEvent.
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.BACK_VISIBLE));
                    viewDataBinding.includeMenu.ibBack.setOnClickListener(v -> {

                        viewDataBinding.includeMenu.reHome.setVisibility(View.VISIBLE);
                        viewDataBinding.includeMenu.reList.setVisibility(View.GONE);

                        EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.BACK_GONE));
                    });
                }
            }
        });
    }

    public void showLoading() {
        // Requires the host activity to be a BaseActivity; the cast fails for any other host.
        if (getActivity() != null) ((BaseActivity) getActivity()).showIndicator();
    }

    public void hideLoading() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideIndicator();
    }
    @SuppressLint("WrongConstant")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(MessageEvent event) {
        // One sticky handler serves every MessageEvent, with a branch per message string. A
        // currency change reloads all home sections and rebuilds the section adapter. The appApi
        // check skips this for an event replayed before injection.
        if (event.message.equals("change_currency") && appApi != null) {
            getThemeCollectionFromServer();
            onDrawView();
        }
        if (event.message.equals(MessageEvent.BACK_COLOSE)) {

            // BACK_COLOSE returns the drawer from a category sub-list to its top-level list.
            viewDataBinding.includeMenu.reHome.setVisibility(View.VISIBLE);
            viewDataBinding.includeMenu.reList.setVisibility(View.GONE);

        }
        if (event.message.equals(MessageEvent.HOME_COLOSE)) {
            // HOME_COLOSE closes the drawer if it is open.
            if (viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        if (event.message.equals("bag_count")){
            // A negative count leaves the badge showing its previous number.
            if (BaseApplication.mSession.shoppingCartItemCount>=0){
                viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
            }
        }

        if (event.message.equals("update_profile")){
            // update_profile shows the customer's name and loads the new avatar from the event's
            // option, with the default head image on error.
            viewDataBinding.includeMenu.tvName.setText(BaseApplication.mSession.customer.name.toString());

            Glide.with(getActivity())
                    .load(event.option)
                    .error(R.drawable.ic_head).fitCenter().into(viewDataBinding.includeMenu.ivHead);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onDrawView. A retained fragment is not destroyed on
        // configuration changes, so the subscription survives a recreated view and reaches it
        // through the reassigned binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Static because it touches only the session, never the fragment.
     */
    private static class OverseaSubscriber extends BaseObserver<NormalDictionary> {
        @Override
        protected void onHandleSuccess(NormalDictionary normalDictionary) {
            BaseApplication.mSession.oversea = normalDictionary;
        }
    }

    private class OnScrollListener implements ProductListFragment.OnViewScrollListener {
        @Override
        public void onScroll(int dir) {
            // A positive direction slides the button right by its own width, and any other value
            // slides it back to zero. The flag check keeps a repeated direction from restarting
            // the animation.
            if (dir > 0) {
                if (!promotionButtonShow) return;
                ViewCompat.animate(viewDataBinding.ibPromotion)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .translationX(viewDataBinding.ibPromotion.getWidth()).setDuration(300L).start();
                promotionButtonShow = false;
            } else {
                if (promotionButtonShow) return;
                ViewCompat.animate(viewDataBinding.ibPromotion)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .translationX(0).setDuration(300L).start();
                promotionButtonShow = true;
            }
        }
    }

    private class ProductPagerAdapter extends FragmentPagerAdapter {
        ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are reused by menu id, so a page keeps its list fragment and scroll
            // listener. The map is also how showFilterDialog finds the fragment for the current
            // menu.
            ProductListFragment fragment = itemFragments.get(menus.get(position).id);
            if (fragment == null) {
                fragment = ProductListFragment.forMenu(menus.get(position).id);
                fragment.setOnViewScrollListener(new OnScrollListener());
                itemFragments.put(menus.get(position).id, fragment);
            }
            return fragment;
        }

        View getTabView(int position) {
            // Builds the custom tab view for a menu: its title, plus an icon or a text badge
            // chosen by the menu's flag.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
            TextView tv = v.findViewById(R.id.tv_tab_title);
            // Position 0 starts bold because the first tab is selected initially. The tab listener
            // restyles tabs after that.
            if (position==0){
                tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                tv.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futur_bold, "", 0));
                tv.getPaint().setFakeBoldText(true);
            }else {
                tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                tv.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_book_font, "", 0));
                tv.getPaint().setFakeBoldText(false);
            }

            TextView tv_tag = v.findViewById(R.id.tv_tag);
            ImageView iv_tag = v.findViewById(R.id.iv_tag);
            int flag = menus.get(position).flag;
            // Flag 1 shows the icon tag and flag 2 shows the "new" text tag. Any other value,
            // including 0, leaves both hidden.
            if (flag != 0) {
                switch (flag) {
                    case 1:
                        iv_tag.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tv_tag.setText(getActivity().getResources().getString(R.string.newword));
                        tv_tag.setVisibility(View.VISIBLE);
                        break;
                }
            }
            tv.setText(menus.get(position).name);
            return v;
        }

        @Override
        public int getCount() {
            // Zero pages until menus arrive, so the pager can be attached before loading finishes.
            return menus == null ? 0 : menus.size();
        }

        @Override
        public String getPageTitle(int position) {
            return menus.get(position).name;
        }
    }

    private class MenuSubscriber extends DefaultObserver<ArrayList<MenuEntity>> {
        @Override
        protected void onStart() {
            super.onStart();


        }

        @Override
        public void onNext(ArrayList<MenuEntity> o) {
            // Needs at least one menu, since the first one becomes current. Notifying mAdapter,
            // passing menus to the section adapter and rebuilding the tab views keep the pager,
            // the sections and the tabs on the same list.
            menus = o;
            currentMenuId = menus.get(0).id;
            mAdapter.notifyDataSetChanged();
            shopFragmentAdapter.setMenus(menus);
            String s = new JsonSerializerUtil().serialize(menus);
            // Cached for 86400 seconds under the key getMenus reads, so later launches within a
            // day skip the request.
            ACache.get(getContext()).put("MenuJson", s, 86400);
            updateMenuView();
        }

        @Override
        public void onComplete() {
            // The first menu's filter is requested only after the menu stream completes.
            getProductFilter(0);
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    private class FilterSubscriber extends DefaultObserver<FilterEntity> {
        private final String menuId;

        FilterSubscriber(String menuId) {
            this.menuId = menuId;
        }

        @Override
        public void onNext(FilterEntity filterEntity) {
            String key = ConstantsMapper.connect("app_cache", menuId);
            // The filter is kept in memory for the page listener and the filter dialog.
            filters.put(key, filterEntity);
            // Also written to ACache under the same key, with no lifetime given.
            ACache.get(BaseApplication.getContext()).put(key, new JsonSerializerUtil().serialize(filterEntity));
        }

        @Override
        public void onComplete() {
            Log.e("Filter", "onComplete");
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    private class PromotionSubscriber extends BaseObserver<ArrayList<DeskPromotion>> {
        @Override
        protected void onHandleSuccess(ArrayList<DeskPromotion> list) {
            // Promotion lists go to showPromotion, which decides whether a dialog appears at all.
            showPromotion(list);
        }
    }

    private class MenuPageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Changing page makes that menu current. Its filter is fetched only if none is held in
            // memory yet, so returning to a page does not request it again.
            currentMenuId = menus.get(position).id;
            FilterEntity hit = filters.get(ConstantsMapper.connect("app_cache", currentMenuId));
            if (hit == null) {
                getProductFilter(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    private class OverseaBannerSubscriber extends BaseObserver<List<BannerEntity>> {
        @Override
        protected void onHandleSuccess(List<BannerEntity> bannerEntities) {
            // Each section subscriber hands its result to one setter on shopFragmentAdapter. None
            // depends on another, so the sections fill in whatever order responses arrive.
            shopFragmentAdapter.setBanners(bannerEntities);
        }
    }
    private class OverseaCollectionEntityNowSubscriber extends BaseObserver<List<CollectionEntity>> {
        @Override
        protected void onHandleSuccess(List<CollectionEntity> collectionEntities) {
            shopFragmentAdapter.setCollections(collectionEntities);
        }
    }
    private class OverseaCrazyZoneSubscriber extends BaseObserver<ShopCrazyZone> {
        @Override
        protected void onHandleSuccess(ShopCrazyZone crazyZone) {
            shopFragmentAdapter.setCrazyZone(crazyZone);
        }
    }
    private class OverseaPreOrderSubscriber extends BaseObserver<List<ProductEntity>> {
        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            // Product lists pass through ProductListViewItem.getLstInfoList with the activity
            // before the adapter receives them.
            List<ProductEntity> products = ProductListViewItem.getLstInfoList(getActivity(),productEntities);
            shopFragmentAdapter.setPreOrderProducts(products) ;
        }
    }
    private class OverseaNewArriavalSubscriber extends BaseObserver<List<ProductEntity>> {
        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            List<ProductEntity> products = ProductListViewItem.getLstInfoList(getActivity(),productEntities);
            shopFragmentAdapter.setNewArrivalProducts(products);
        }
    }
    private class OverseashopTrendingNowSubscriber extends BaseObserver<List<ProductEntity>> {
        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            List<ProductEntity> products = ProductListViewItem.getLstInfoList(getActivity(),productEntities);
            shopFragmentAdapter.setTrendingNowProducts(products);
        }
    }
    private class OverseaCategorySubscriber extends BaseObserver<List<CategoryEntity> >{
        @Override
        protected void onHandleSuccess(List<CategoryEntity> categoryEntities) {

            // Categories are cached for one day under the key getallCategory checks, then shown in
            // the drawer.
            String s = new JsonSerializerUtil().serialize(categoryEntities);

            ACache.get(getContext()).put("CategoryJson", s, 86400);
            setCategory(categoryEntities);

        }
    }
    private class OverseashopCustomerBaseInfo extends BaseObserver<BaseInfoResponse>{
        @Override
        protected void onHandleSuccess(BaseInfoResponse count) {
            // The session keeps the raw counts, and only the badges are capped at 99; for example,
            // 150 unread shows as 99.
            BaseApplication.mSession.noReadNotificationCount = count.noReadNotificationCount;
            BaseApplication.mSession.shoppingCartItemCount = count.shoppingCartItemCount;
            if (count.noReadNotificationCount>99){
                viewDataBinding.includeToolbar.notificationView.setNotificationNum(99);
            }else {
                viewDataBinding.includeToolbar.notificationView.setNotificationNum(count.noReadNotificationCount);
            }
            if (BaseApplication.mSession.shoppingCartItemCount>99){
                viewDataBinding.includeToolbar.ibBag.setNotificationNum(99);
            }else {
                viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);

            }
        }
    }

    /**
     * Parallel lists: currencies holds the labels of currenciesEntity in the same order, so a
     * wheel position indexes both.
     */
    List<NormalDictionary> currenciesEntity = new ArrayList<>();
    public ArrayList<String> currencies = new ArrayList<>();

    /**
     * 币种
     */
    class CurrencySubscriber extends BaseObserver<List<NormalDictionary>> {
        @Override
        protected void onHandleSuccess(final List<NormalDictionary> normalDictionaries) {
            // Replaces the dictionary list and rebuilds the labels from it.
            currenciesEntity = normalDictionaries;
            currencies.clear();
            for (int i = 0; i <currenciesEntity.size() ; i++) {
                NormalDictionary normalDictionary = currenciesEntity.get(i);
                currencies.add(normalDictionary.label);
                // The index whose value equals mCurrency becomes selectPosition. With no match it
                // keeps its previous value, which starts at 0.
                if (!TextUtils.isEmpty(mCurrency)){
                  if (mCurrency.equals(normalDictionary.value)) {
                      selectPosition = i;
                  }
                }
                // The label and click listener are reassigned on every pass, so after the loop
                // they reflect selectPosition as it stands at the end. An empty list leaves both
                // untouched.
                viewDataBinding.includeMenu.tvCurrency.setText(currenciesEntity.get(selectPosition).label);
                viewDataBinding.includeMenu.linearCurrency.setOnClickListener((view -> {


                    View popWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_currency, null);
                    // A full-screen, focusable popup with a wheel preset to the current selection.
                    mPopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    WheelPicker mWheelPicker = popWindowView.findViewById(R.id.wheel_picker);
                    mWheelPicker.setData(currencies);
                    mWheelPicker.setSelectedItemPosition(selectPosition);
                    mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(WheelPicker picker, Object data, int position) {
                            // Scrolling writes the shared selectPosition at once, and the confirm
                            // button reads it from there.
                            selectPosition = position;
                        }
                    });

                    //取消按钮
                    TextView tvCancel = popWindowView.findViewById(com.geeko.joyshoetique.R.id.tv_cancel);
                    //确认按钮
                    TextView tvComment = popWindowView.findViewById(R.id.tv_comment);

                    //点击弹窗任意处消失
                    popWindowView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // A touch that reaches the popup's root view dismisses it. Returning
                            // false leaves the event unconsumed.
                            mPopWindow.dismiss();
                            return false;
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mPopWindow.dismiss();
                        }
                    });
                    tvComment.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            // The position is captured now, so the subscriber applies the currency
                            // that was confirmed even if selectPosition changes before the
                            // response.
                            Observable<BaseResponse> observable = appApi.changeLoginCurrency(currenciesEntity.get(selectPosition).value);
                            execute(new ChangeCurrencySubscriber(selectPosition), observable);

                            mPopWindow.dismiss();
                        }
                    });
                    mPopWindow.showAtLocation(viewDataBinding.includeMenu.tvCurrency, Gravity.BOTTOM, 0, 0);

                }));
            }



        }



    }

    /**
     * The currency popup, shared so that ChangeCurrencySubscriber can dismiss it after a
     * successful change.
     */
    PopupWindow mPopWindow ;

    /**
     * Index into currenciesEntity and currencies of the selected currency; both the wheel and the
     * subscribers update it.
     */
    int selectPosition = 0;

    /**
     * 修改币种
     */
    class ChangeCurrencySubscriber extends BaseObserver<BaseInfoResponse> {
        /**
         * Index of the confirmed currency in currenciesEntity, fixed when the request was sent.
         */
        int position ;
        public ChangeCurrencySubscriber(int position) {
            super();
            this.position = position;
        }


        @SuppressLint("WrongConstant")
        @Override
        protected void onHandleSuccess(BaseInfoResponse normalDictionary) {


            if(mPopWindow!=null){
                mPopWindow.dismiss();
            }

            if(BaseApplication.mSession.hasLogin()) {
                // Only a signed-in customer record gets the new currency. The cached value below
                // applies in either case.
                BaseApplication.mSession.customer.currency = currenciesEntity.get(position);
            }
            selectPosition = position;
            mCurrency = (currenciesEntity.get(position).value);
            // Stored without a lifetime, so onActivityCreated reads it back on later launches.
            ACache.get(getActivity()).put("currency",currenciesEntity.get(position).value);

            viewDataBinding.includeMenu.tvCurrency.setText(currenciesEntity.get(position).label);

            // The sticky event reaches onCurrencyChanged, which reloads the home sections in the
            // new currency. It also stays available to subscribers that register later.
            EventBus.getDefault().postSticky(new MessageEvent("change_currency"));

            if (viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }


    public void buyNow(ProductEntity productEntity){
        // The indicator shows for the product-detail request and is hidden in both of its
        // callbacks.
        showLoading();
        ApiConnection.getNoRxjavaInstance(getActivity()).createApi(AppApi.class).productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // A bottom sheet opens only for a successful response whose body reports
                    // success. Any other outcome just hides the indicator.
                    if (response.body() != null && response.body().success) {
                        final EditVariantOutFitsBottomSheet editVariantBottomSheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);

                        if (getActivity() != null &&
                                getActivity().getSupportFragmentManager() != null &&
                                getActivity().getSupportFragmentManager().beginTransaction() != null) {
                            // commitAllowingStateLoss lets the sheet be added even after state has
                            // been saved, at the cost of it not being restored.
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .add(editVariantBottomSheet,"edit")
                                    .commitAllowingStateLoss();

                            // The chosen variant is recorded on the product, and a one-item list
                            // with its variant id and quantity is sent as the JSON body of
                            // addProductsAll.
                            editVariantBottomSheet.setOnEditVariantListener((selectedVariant, quantity) -> {

                                final ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                productEntity.variantSlelect = selectedVariant;
                                List<ShopthisOutfitModule> shopthisOutfitModules = new ArrayList<>();
                                shopthisOutfitModule.variantId = selectedVariant.id ;
                                shopthisOutfitModule.quantity  = quantity;
                                shopthisOutfitModules.add(shopthisOutfitModule);

                                RequestBody bodycore = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(shopthisOutfitModules));
                                // The application context is used for the request so that it does
                                // not depend on the activity.
                                ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class)
                                        .addProductsAll(bodycore).enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        Log.e("tag", call.toString());
                                        if (response.isSuccessful()) {
                                            if (response.body() != null && response.body().success) {
                                                // The cart opens only when the add request succeeds
                                                // and its body reports success. Failures are only
                                                // logged.
                                                startActivity(new Intent(getActivity(),ShoppingCartActivity.class)) ;
                                            }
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
                }


            }

            @Override
            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                // On failure the indicator is hidden and nothing else happens.
                hideLoading();
            }
        });

    }
}
