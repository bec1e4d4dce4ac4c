/*
 * Shows the shop screen as a RecyclerView backed by ShopFragmentAdapter. Data loads the first time
 * lazyLoad runs and again on each swipe refresh. getData does two things: it calls
 * presenter.initialize(), and it requests the shop layout over Retrofit, turning the result into
 * ShopViewBean items plus one appended item for the adapter. The ShopView methods pass single
 * sections (banners, collections, product lists, crazy zone) to the same adapter. The notification
 * button sends logged-out users to a login screen. The fragment is registered with EventBus only
 * between onStart and onStop.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShopBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.mvpview.ShopView;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the ShopView, so the presenter's view callbacks land in the section
 * methods below, and getPresenter exposes the injected presenter to the MVP base class.
 */
public class ShopFragment extends MvpLazyFragment<ShopView, ShopPresenter> implements ShopView {

    /**
     * The adapter receives this list when it is built, but a successful load reassigns the field
     * to the freshly parsed list and passes that list to setData. After the first load, the field
     * and the adapter's original list can be different objects.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeans = new ArrayList<>();

    @Inject
    ShopPresenter presenter;

    /**
     * Blocks repeat calls so that lazyLoad fetches only once per fragment instance. Later reloads
     * come only from the swipe-refresh listener, which calls getData directly.
     */
    boolean isRefurbish = false;
    private ShopFragmentAdapter mAdapter;
    private FragmentShopBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShopBinding.inflate(inflater,container,false);
        // The adapter must exist before the RecyclerView is wired up and before initEvent runs,
        // because later callbacks such as banner and setData write into it.
        mAdapter = new ShopFragmentAdapter(shopViewBeans);
        mBinding.rcvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcvShop.setAdapter(mAdapter);
        mBinding.rcvShop.addOnScrollListener(new ListScrollListener());
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorRed);
        initEvent();
        return mBinding.getRoot();
    }

    private void initEvent() {
        // A pull-to-refresh runs the same getData path as the first load. The swipe layout has
        // already turned its own spinner on, which the response callbacks switch off.
        mBinding.swipeRefresh.setOnRefreshListener(() ->{
                getData();
        });
        mBinding.includeToolbar.notificationView.setOnClickListener((view) ->{
            // A logged-out user is sent to one of two login activities, chosen by comparing the
            // app's package name with a fixed value. The return stops the notification screen from
            // opening.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
                return;
            }
            context().startActivity(new Intent(context(), NotificationActivity.class));
        });
        // Records an enter-shop analytics event each time the view is created. customerId is
        // attached only when a customer object exists, while ip and currentPage are always set.
        // Any exception while building or recording the event is printed and swallowed, so
        // analytics cannot stop the view from being set up.
        AnalyticsEvent analyticsEvent = null;
        try {
            if (BaseApplication.mSession.customer == null) {
                analyticsEvent = BaseApplication.analytics.getEventClient().
                        createEvent(AmazonEventName.ENTER_SHOP)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }else{
                analyticsEvent = BaseApplication.analytics.getEventClient().
                        createEvent(AmazonEventName.ENTER_SHOP)
                        .withAttribute("customerId",BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.analytics.getEventClient().recordEvent(analyticsEvent);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // 注入， 不注入会提示找不到对象
        getComponent(MainActivityComponent.class).inject(this);
        // The component injects first, so the presenter field is set before the superclass's
        // onActivityCreated handling runs.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.stopClock();
    }

    @Override
    protected void lazyLoad() {
        // The first call sets the flag, turns on the spinner by hand and fetches. Every later call
        // returns at once.
        if(isRefurbish){
            return;
        }
        isRefurbish = true;
        mBinding.swipeRefresh.setRefreshing(true);
        getData();
    }


    /**
     * As a sticky, main-thread subscription, it also receives the most recent sticky MessageEvent
     * as soon as onStart registers the fragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(MessageEvent event) {
        if (event.message.equals("change_currency")) {
        }
    }

    /**
     * Each of these ShopView methods only forwards its section to the matching setter on the
     * adapter.
     */
    @Override
    public void banner(List<BannerEntity> list) {
        mAdapter.setBanners(list);
    }

    @Override
    public void collections(List<CollectionEntity> list) {
        mAdapter.setCollections(list);
    }

    @Override
    public void preOrder(List<ProductEntity> list) {
        mAdapter.setPreOrderProducts(list);
    }

    @Override
    public void crazyZone(ShopCrazyZone shopCrazyZone) {
        mAdapter.setCrazyZone(shopCrazyZone);
    }

    @Override
    public void newArrival(List<ProductEntity> list) {
        mAdapter.setNewArrivalProducts(list);
    }

    @Override
    public void trendingNow(List<ProductEntity> list) {
        mAdapter.setTrendingNowProducts(list);
    }


    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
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
    public ShopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Context context() {
        // Returns the host activity, which is null when the fragment is not attached.
        return getActivity();
    }

    /**
     * A positive dy means the list is scrolling toward later items, which hides the bottom
     * navigation. Zero or negative dy shows it again. The cast assumes the host activity is a
     * MainActivity.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                ((MainActivity)getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity)getActivity()).showBottomNavigation();
            }
        }
    }

    /**
     * Starts the presenter and the shop-layout request one after the other without waiting, so
     * section callbacks and the layout response can arrive in either order.
     */
    public void getData() {
        presenter.initialize();
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .shopV2MessageCode("M1218")
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    try {
                        // The spinner is stopped first, so it also stops if parsing below throws.
                        mBinding.swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            shopViewBeans.clear();
                            Gson gson = new Gson();
                            // The body's result is loosely typed, so it is written back to JSON
                            // and read again as a ResultBean to get typed ShopViewBean objects.
                            Shopv2Module.ResultBean resultBean = gson.fromJson(gson.toJson(response.body().result), Shopv2Module.ResultBean.class);
                            shopViewBeans = resultBean.getShopView();
                            // trailing item of type 22
                            Shopv2Module.ResultBean.ShopViewBean shopViewBean = new Shopv2Module.ResultBean.ShopViewBean();
                            shopViewBean.setType(22);
                            shopViewBeans.add(shopViewBean);
                            mAdapter.setData(shopViewBeans);
                        } else {
                            showError(response.body().result.toString());
                        }

                    }catch (Exception ex){
                            ex.printStackTrace();
                    }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        // On a network failure the spinner stops and, while the fragment is
                        // attached, a toast is shown. The list is left as it was.
                        if (isAdded()) UIUitls.showToast(getString(R.string.net_unavailable));
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration if onStart runs again while the fragment is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters here so that no events are delivered between onStop and the next onStart.
        EventBus.getDefault().unregister(this);
    }
}
