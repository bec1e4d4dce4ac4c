/*
 * Shows the account page: a header with avatar, name, email, an unread-notification badge and
 * counters for orders, coupons, wishlist and likes, above a staggered product list that MeAdapter
 * renders and extends as the user scrolls. MePresenter loads the data and answers through the
 * MeView callbacks (feeds, getUnpaid, mayLikeProduct, refreshItem, likeSuccess), which write into
 * the view binding and the adapter. Login state is read from BaseApplication.mSession, and every
 * tap except settings checks hasLogin() before opening a screen or routing to a login activity.
 * EventBus messages for login, logout, currency and profile changes arrive only between onStart
 * and onStop, and mePresenter is null until onActivityCreated has run the injection.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentMeBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EditProfileActivity;
import com.dalvitro.dalvitro.view.activity.LikesActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.SettingActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.MeAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.mvpview.MeView;
import com.dalvitro.dalvitro.view.presenter.MePresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends MvpLazyFragment<MeView, MePresenter> implements MeView {

    private MeAdapter mAdapter;
    /**
     * Avatar Uri received with an update_profile event; forwarded as the "image_uri" extra
     * whenever an edit-profile screen is opened.
     */
    private Uri imageUri;

    /**
     * Latest counters from the presenter; null before the first load and after logout, which makes
     * getUnpaid zero the counters instead of summing them.
     */
    private FeedsEntity feeds;
    /**
     * Makes initializev2 run only on the first onResume of this fragment instance.
     */
    boolean flag = true;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Blocks a second page request while one is pending; set in onScrolled and cleared when
     * mayLikeProduct receives the page.
     */
    private boolean isLoading;
    /**
     * Unpaid order count from the presenter; added into the order total and decides which argument
     * the orders screen is opened with.
     */
    int unPaid = 0;
    /**
     * True once feeds have arrived and false again after logout; lazyLoad skips initialize while
     * it is true.
     */
    private boolean hasLoadOnce;
    private FragmentMeBinding mViewBinding;

    /**
     * Set by MeFragment_MembersInjector, which assigns the field directly, so it must stay visible
     * within the package.
     */
    @Inject
    MePresenter mePresenter;
    AppApi appApi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is replaced on every view creation, so initData and initEvent below rebind
        // text and listeners onto the new views.
        mViewBinding = FragmentMeBinding.inflate(inflater, container, false);

        // The adapter outlives the view, so products already loaded are kept when the view is
        // inflated again; each new list gets its own layout manager.
        if (mAdapter == null) {
            mAdapter = new MeAdapter();
        }
        // Passes a list holding only position 0, the header item that feeds() and logout refresh
        // with notifyItemChanged(0); the returned layout manager is kept for the scroll listener's
        // last-visible check.
        ArrayList<Integer> span = new ArrayList<>();
        span.clear();
        span.add(0);
        layoutManager = RecyclerViewHelper.headDisplay(mViewBinding.rcvMe, mAdapter, span);

        initData();
        initEvent();

        if (BaseApplication.mSession.hasLogin()) {
            // Avatar URL is built from the customer id and falls back to ic_head if loading fails;
            // logged-out users keep whatever the layout shows.
            Glide.with(getActivity())
                    .load(UrlMapper.getFaceImageUrl(BaseApplication.mSession.customer.id))
                    .error(R.drawable.ic_head)
                    .fitCenter()
                    .into(mViewBinding.ivHead);
        }
        return mViewBinding.getRoot();
    }

    /**
     * Fills the header from the session; called on view creation, on every onResume and after
     * feeds arrive.
     */
    private void initData() {
        if (BaseApplication.mSession.hasLogin()) {
            // With no name the name view is left as it is, keeping the layout text or an earlier
            // value.
            if (BaseApplication.mSession.customer.name == null || BaseApplication.mSession.customer.name.toString() == null) {

            } else {
                mViewBinding.tvName.setText(BaseApplication.mSession.customer.name.toString());
            }
            mViewBinding.tvEmail.setText(BaseApplication.mSession.customer.email);
            // Logged in, the name no longer opens login; logged out, tapping it does.
            mViewBinding.tvName.setOnClickListener(null);


        } else {
            mViewBinding.tvEmail.setText("Welcome to " + getActivity().getResources().getString(R.string.app_name));
            mViewBinding.tvName.setOnClickListener(view -> loginIn());
        }
        if (BaseApplication.mSession.hasLogin()) {
            // Badge is capped at 99: 150 unread shows 99, 42 shows 42. When logged out the badge
            // is not touched.
            if (BaseApplication.mSession.noReadNotificationCount > 99)
                mViewBinding.nvMessage.setNotificationNum(99);
            else
                mViewBinding.nvMessage.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
        }
    }

    /**
     * 取得HashKey string
     */
    private void facebookHashKey() {
        // For each signing signature of the named package, computes a SHA digest of its bytes and
        // shows it as Base64 in a toast, one toast per signature. A missing package or digest
        // algorithm is caught and nothing is shown.
        PackageInfo info;
        try {
            info = getActivity().getPackageManager().getPackageInfo("com.geeko.joyshoetique", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                UIUitls.showToast(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

    }


    /**
     * Handle UI listener
     */
    private void initEvent() {

        mViewBinding.nvMessage.setOnClickListener(view -> {
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn();
                return;
            }
            // Starts the notification screen from context(), which is the host activity.
            context().startActivity(new Intent(getContext(), NotificationActivity.class));

        });


        mViewBinding.linerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    // The orders screen gets argument 1 when any unpaid order is known (for
                    // example unPaid 2), otherwise 0.
                    if (unPaid > 0)
                        startActivity(OrdersActivity.navigator(getActivity(), 1));
                    else
                        startActivity(OrdersActivity.navigator(getActivity(), 0));
                } else {
                    // Unlike loginIn, this variant adds the "isOpen" extra to the login intent.
                    loginInReferfriend();
                }
            }
        });
        mViewBinding.linerWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    startActivity(new Intent(getActivity(), WishListActivity.class));
                } else {
                    loginInReferfriend();
                }
            }
        });
        mViewBinding.linerCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BaseApplication.mSession.hasLogin()) {
                    // Coupon screen intent comes from the Kotlin companion navigator with argument
                    // 0.
                    Intent intent = CreditAndCouponActivity.Companion.navigator(getActivity(), 0);
                    startActivity(intent);
                } else {
                    loginInReferfriend();
                }
            }
        });
        mViewBinding.linerLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    startActivity(new Intent(getActivity(), LikesActivity.class));
                } else {
                    loginInReferfriend();
                }

            }
        });
        // Settings open without a login check.
        mViewBinding.ibSetting.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });

        mViewBinding.rcvMe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the bottom navigation; any other scroll, including dy 0,
                // shows it.
                if (dy > 0) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                } else {
                    ((MainActivity) getActivity()).showBottomNavigation();
                }
                // A staggered grid reports one last-visible position per span; sorting and taking
                // the last element gives the largest.
                int max = 0;
                if (layoutManager != null) {
                    int[] into = new int[layoutManager.getSpanCount()];
                    int[] ints = layoutManager.findLastVisibleItemPositions(into);
                    Arrays.sort(ints);
                    max = ints[ints.length - 1];
                }
                // Products sit after the header (mayLikeProduct inserts at size + 1), so a
                // last-visible position equal to the product count means the last product is on
                // screen: with 20 products, position 20 triggers the next page. Footer status 0
                // marks a pending page; mayLikeProduct sets 1 when an empty page comes back.
                if (!isLoading && dy > 0 && max == mAdapter.getProducts().size()) {
                    isLoading = true;
                    mePresenter.relativeProduct(true);
                    mAdapter.setFooterStatus(0);
                }
            }
        });

        mAdapter.setOnButtonListener(new MeAdapter.OnButtonListener() {
            @Override
            public void onBuy(@NotNull ProductEntity entity) {
                // Shows the host activity's indicator, then loads the product detail with a plain
                // Retrofit call; both callbacks hide the indicator first.
                showLoadingV2();
                AppApi api = ApiConnection.getNoRxjavaInstance(getActivity()).createApi(AppApi.class);
                Call<BaseResponse<ProductDetailEntity>> call = api.productDetail2(entity.id, null);
                call.enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                        hideLoadingV2();
                        // A failed HTTP status, a missing body or success false ends here with no
                        // message and no sheet.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            ProductDetailEntity productDetailEntity = response.body().result;
                            EditVariantOutFitsBottomSheet sheet =
                                    EditVariantOutFitsBottomSheet.editProduct(productDetailEntity);
                            // Once the fragment has left its activity, or the activity's state is
                            // saved, the sheet is not shown at all, and no add-to-cart can follow.
                            if (getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved()) {
                                return;
                            }
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(sheet, "edit")
                                    .commitAllowingStateLoss();
                            // The listener is attached after the commit; it fires with the chosen
                            // variant and quantity.
                            sheet.setOnEditVariantListener((member, num) -> {
                                ShopthisOutfitModule mAllCheckOutModule = new ShopthisOutfitModule();
                                // The chosen variant is also stored on the list item that was
                                // tapped.
                                entity.variantSlelect = member;
                                List<ShopthisOutfitModule> mAddProductModuleList = new ArrayList<>();
                                mAllCheckOutModule.variantId = member.id;
                                mAllCheckOutModule.quantity = num;
                                mAddProductModuleList.add(mAllCheckOutModule);
                                // Body is a JSON array with one entry holding the variant id and
                                // quantity.
                                RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(mAddProductModuleList));
                                AppApi cartApi = ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class);
                                Call<BaseResponse> addCall = cartApi.addProductsAll(mRequestBody);
                                addCall.enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        Log.e("tag", call.toString());
                                        // The reply can arrive after the fragment has left its
                                        // activity; isAdded guards startActivity, which needs an
                                        // attached fragment.
                                        if (isAdded() && response.isSuccessful() && response.body() != null && response.body().success) {
                                            startActivity(new Intent(getActivity(), ShoppingCartActivity.class));

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        // A failed add-to-cart is only logged; the user sees
                                        // nothing.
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

            @Override
            public void onLoginReferfriend() {
                loginInReferfriend();
            }

            @Override
            public void onLogin() {
                loginIn();
            }

            @Override
            public void onSave(int position, String productId, boolean isSave) {
                // Saving is delegated to the presenter with the adapter position, so the presenter
                // can report back for that row.
                mePresenter.saveProduct(position, productId, isSave);
            }
        });
        // Avatar, edit text and email all open the same edit-profile screen, or login when signed
        // out.
        mViewBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    Intent intent = new Intent(getContext(), EditProfileActivity.class);
                    if (imageUri != null)
                        intent.putExtra("image_uri", imageUri.toString());
                    startActivity(intent);
                } else {
                    loginIn();
                }

            }
        });
        mViewBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    Intent intent = new Intent(getContext(), EditProfileActivity.class);
                    if (imageUri != null)
                        intent.putExtra("image_uri", imageUri.toString());
                    startActivity(intent);
                } else {
                    loginIn();
                }
            }
        });
        mViewBinding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    Intent intent = new Intent(getContext(), EditProfileActivity.class);
                    if (imageUri != null)
                        intent.putExtra("image_uri", imageUri.toString());
                    startActivity(intent);
                } else {
                    loginIn();
                }
            }
        });
    }

    /**
     * Only the presenter's initialize is gated here; onResume calls initialize regardless of this
     * flag.
     */
    @Override
    protected void lazyLoad() {
        //キャッシュのフラグを確認し、キャッシュがある場合は直接戻り、
        //キャッシュがない場合はロードします。
        if (hasLoadOnce) {
            return;
        }
        mePresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes header text and the unpaid count, runs initializev2 once, then
        // reloads the page data and comments.
        initData();
        mePresenter.getUnpaid();

        if (flag) {
            mePresenter.initializev2();
            flag = false;
        }

        mePresenter.initialize();
        mePresenter.getComments();
    }

    /**
     * Assumes the host activity extends BaseActivity.
     */
    public void showLoadingV2() {
        ((BaseActivity) getActivity()).showIndicator();
    }


    public void hideLoadingV2() {
        // Can be called from a network callback after the fragment has detached, so a null
        // activity is skipped.
        if ((BaseActivity) getActivity() != null)
            ((BaseActivity) getActivity()).hideIndicator();
    }

    /**
     * Every MessageEvent reaches all four sticky subscribers, which filter by message; on each
     * register in onStart, EventBus delivers the last sticky MessageEvent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginInEvent(MessageEvent event) {
        String email = mViewBinding.tvEmail.getText().toString().trim();
        // Reloads on "login_in" while visible with an empty email, or on any event when logged in
        // and the shown email differs from the session's. Right after login the header still shows
        // the welcome text, which differs from the session email, so the second clause fires.
        if ((event.message.equals("login_in") && isVisible && TextUtils.isEmpty(email))
                || (!TextUtils.isEmpty(email) && BaseApplication.mSession.hasLogin()
                && !email.equals(BaseApplication.mSession.customer.email))) {
            mePresenter.initialize();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginOutEvent(MessageEvent event) {
        // Resets the header to its logged-out look and drops the feeds; hasLoadOnce false lets
        // lazyLoad call initialize again.
        if (event.message.equals("login_out")) {
            mViewBinding.ivHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_head));
            mViewBinding.tvEmail.setText("Welcome to " + getActivity().getResources().getString(R.string.app_name));
            mViewBinding.tvName.setText(getString(R.string.sign_in));
            mViewBinding.tvName.setOnClickListener(view -> loginIn());

            feeds = null;
            hasLoadOnce = false;

            // The header item is refreshed with null feeds so it stops showing the old account's
            // data.
            mAdapter.setFeeds(feeds);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCurrencyChanged(MessageEvent event) {
        if (event.message.equals("change_currency")) {
            // Any currency change reloads the page data from the presenter.
            mePresenter.initialize();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileChanged(MessageEvent event) {
        if (event.message.equals("update_profile")) {
            mViewBinding.tvName.setText(BaseApplication.mSession.customer.name.toString());
            mViewBinding.tvEmail.setText(BaseApplication.mSession.customer.email);
            // An avatar Uri travels in event.option; it is shown at once and kept for the
            // edit-profile intents.
            if (event.option != null) {
                Glide.with(this).load(((Uri) event.option)).into(mViewBinding.ivHead);
                imageUri = (Uri) event.option;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while stopped are missed, except the latest sticky one, which is delivered
        // again on the next onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These MeView callbacks are empty, so presenter calls to them change nothing on screen.
     */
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
    public Context context() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void mayLikeProduct(List<ProductEntity> productEntities, boolean isPullToRefresh) {
        // Cleared before the size check, so an empty page also allows another request on the next
        // scroll.
        isLoading = false;
        if (productEntities.size() == 0) {
            mAdapter.setFooterStatus(1);
            return;
        }
        // Incoming products pass through ProductListViewItem before reaching the adapter.
        List<ProductEntity> productEntityList = ProductListViewItem.getLstInfoList(getActivity(), productEntities);
        AmazonEventNameUtils.ProductListRefresh();
        // isPullToRefresh false replaces the whole list; true appends to the adapter's own list.
        if (!isPullToRefresh) {
            mAdapter.setProducts((ArrayList<ProductEntity>) productEntityList);
            mAdapter.notifyDataSetChanged();

        } else {
            ArrayList<ProductEntity> products = mAdapter.getProducts();
            int size = products.size();
            products.addAll(productEntityList);
            mAdapter.setProducts(products);
            // Inserted positions are offset by one for the header: 20 existing and 10 new products
            // notify positions 21 to 30.
            mAdapter.notifyItemRangeInserted(size + 1, productEntityList.size());
        }
    }

    @Override
    public void refreshItem(int position) {
        // The position is passed on as an adapter position, header included.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeSuccess(boolean isLike) {
        // Adding shows a snackbar with an action to the wishlist; removing shows a message with no
        // action.
        if (isLike) {

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context(), WishListActivity.class));
                }
            };
            ((BaseActivity) getActivity()).showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null);
        } else {
            ((BaseActivity) getActivity()).showSnackBar(getString(R.string.remove_wishlist), null, null, null);
        }
    }

    @Override
    public void getUnpaid(int unPaid) {
        // Feeds and the unpaid count can arrive in either order, and each recomputes the total
        // from the latest of both.
        this.unPaid = unPaid;
        if (feeds != null) {
            // Order total is awaiting review + shipped + cancelled + unpaid, for example 2 + 1 + 0
            // + 3 = 6.
            mViewBinding.tvOrder.setText(String.valueOf(feeds.orderAwaitingReviewCount + feeds.orderShippedCount + feeds.orderCancelCount + this.unPaid));
        } else {
            // Without feeds, orders, coupons and wishlist read 0; the likes counter is left as it
            // is.
            mViewBinding.tvOrder.setText("0");
            mViewBinding.tvCoupons.setText("0");
            mViewBinding.tvWishlist.setText("0");
        }
    }

    @Override
    public MePresenter getPresenter() {
        return mePresenter;
    }


    @Override
    public void feeds(FeedsEntity feedsEntity) {
        feeds = feedsEntity;
        mViewBinding.tvOrder.setText(String.valueOf(feeds.orderAwaitingReviewCount + feeds.orderShippedCount + feeds.orderCancelCount + this.unPaid));
        mViewBinding.tvCoupons.setText(String.valueOf(feeds.canUseCouponCount));
        mViewBinding.tvWishlist.setText(String.valueOf(feeds.wannaListNum));
        mViewBinding.tvLikes.setText(String.valueOf(feeds.likeNumOfShowing));
        // The adapter's header item gets the same feeds and is redrawn at position 0.
        mAdapter.setFeeds(feeds);
        mAdapter.notifyItemChanged(0);
        // From here on lazyLoad skips loading until logout resets the flag.
        hasLoadOnce = true;

        // Rebinds the header text, since session data may have changed with this load.
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated; until then mePresenter and getPresenter
        // are null.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    public void loginIn() {
        // The login screen depends on the running app's package name: one specific package gets
        // LoginActivity, every other gets LoginBtfeelActivity.
        if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
        }
    }

    public void loginInReferfriend() {
        if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("isOpen", "isOpen");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), LoginBtfeelActivity.class);
            intent.putExtra("isOpen", "isOpen");
            startActivity(intent);
        }
    }

    /**
     * Logs the result on success; network and server errors fall through to BaseObserver's
     * handling.
     */
    private class SendTicketSubscriber extends BaseObserver<Object> {
        @Override
        protected void onHandleSuccess(Object resultModule) {
            Log.e("tag", resultModule.toString());
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
        }

        @Override
        protected void handleServerError(ApiException exception) {
            super.handleServerError(exception);
        }
    }
}
