/*
 * Shows one product's detail page: it reads the product id and optional preloaded image URLs from
 * the launching Intent, gets an injected presenter, and hands the product, its variants, comments
 * and related products to a RecyclerView adapter as the presenter calls back through the
 * ProductDetailView methods. Buttons in the adapter and the bottom bar send like, share, login and
 * add-to-cart actions back to the presenter. Scrolling near the end of the list asks for more
 * related products, with isLoading preventing overlapping requests. A sticky EventBus login event
 * reloads the data, and a per-product four-minute countdown, saved in shared preferences, decides
 * whether a purchase promotion is shown.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.utils.ImageUtils;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.StatusBarUtil;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductDetailAdapter;
import com.dalvitro.dalvitro.view.customview.PurchasePromotionDialog;
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog;
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.VariantEntity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends MvpActivity<ProductDetailView, ProductDetailPresenter> implements ProductDetailView {

    /**
     * Set by initializeInjector before super.onCreate, so every later use in onCreate sees a
     * non-null presenter.
     */
    @Inject
    ProductDetailPresenter productDetailPresenter;

    private FragmentProductBinding mViewDataBinding;
    /**
     * Taken lazily from the RecyclerView on the first scroll in loadMoreData; changeStatusBarColor
     * casts it to StaggeredGridLayoutManager and relies on that having happened.
     */
    private RecyclerView.LayoutManager layoutManager;
    private ProductDetailAdapter mAdapter;
    private CallbackManager callbackManager;
    private String productId;

    /**
     * True from the moment a next page of related products is requested until relativeProduct
     * delivers it, so repeated scroll events don't fire duplicate requests.
     */
    private boolean isLoading;
    /**
     * Reused buffers for the last and first visible positions, one slot per span, allocated on
     * first use.
     */
    private int[] last;
    private int[] first;
    private ShareDialog shareDialog;
    private ShareBottomDialog shareBottomDialog;

    /**
     * The utm values and fromPage are only put into the Intent; they aren't read back anywhere in
     * this activity.
     */
    public static Intent navigator(Context context, String productId, ArrayList<String> imageUrls, String fromPage, String utm_source, String utm_campaign, String utm_medium) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("utm_source", utm_source);
        intent.putExtra("utm_campaign", utm_campaign);
        intent.putExtra("utm_medium", utm_medium);
        intent.putExtra("fromPage", fromPage);
        intent.putStringArrayListExtra("imageUrls", imageUrls);
        return intent;
    }

    /**
     * Same as the longer overload minus the utm extras, so a reader of those keys gets null.
     */
    public static Intent navigator(Context context, String productId, ArrayList<String> imageUrls, String fromPage) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("fromPage", fromPage);
        intent.putStringArrayListExtra("imageUrls", imageUrls);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter field is filled before anything
        // uses it. initializeActivity runs before initEvent because it sets imageUrls, which
        // initEvent passes to the adapter, and productId is null until it runs.
        initializeInjector();
        super.onCreate(savedInstanceState);
        StatusBarUtil.fullScreen(this);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_product);
        initializeActivity(savedInstanceState);
        initEvent();
        productDetailPresenter.initialize();
        initFaceBook();
    }

    private void initFaceBook() {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // Facebook delivers the share result through onActivityResult, which forwards it to
        // callbackManager and so to this callback.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

                // A successful share is reported to the presenter only when a customer is logged
                // in; anonymous shares are ignored.
                if (BaseApplication.mSession.customer != null) {
                    productDetailPresenter.shareSuccess("facebook");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                showError(e.getMessage());
            }
        });
    }


    private ProductDetailViewModule productDetailViewModule;
    private VariantEntity currentVariant;
    private ArrayList<String> imageUrls;

    private void initEvent() {
        mViewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> finish());
        // Created only once, so the adapter and its handler survive if this method runs again.
        if (mAdapter == null) {
            mAdapter = new ProductDetailAdapter();
            mAdapter.setHandler(productDetailPresenter);
            mAdapter.setActivity(this);
        }
        mViewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);

        mAdapter.setOnButtonClickListener(new ProductDetailAdapter.OnButtonClickListener() {
            @Override
            public void onLogin() {
                // Picks one of two login screens depending on whether the app's package name
                // matches a fixed value.
                if (getPackageName().equals("com.geeko.ivrose"))
                    startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                else
                    startActivity(new Intent(ProductDetailActivity.this, LoginBtfeelActivity.class));
            }

            @Override
            public void save(int position, String productId, boolean hasLike) {
                productDetailPresenter.saveProduct(position, productId, hasLike);
            }

            @Override
            public void share() {
                // The dialog is built once from the product loaded at that point and reused. The
                // listener is set again on every tap, and a Facebook choice closes the bottom
                // sheet before the Facebook dialog shows.
                if (shareBottomDialog == null) {
                    shareBottomDialog = ShareBottomDialog.Companion.shareProduct(productDetailViewModule.getProductDetailEntity().product);
                }
                shareBottomDialog.setOnShareSelect(new ShareBottomDialog.OnSelectShareMethod() {
                    @Override
                    public void onFacebookShare(ShareLinkContent content) {
                        shareDialog.show(content);
                        shareBottomDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onInstagramShare(String content) {

                    }
                });
                shareBottomDialog.show(getSupportFragmentManager().beginTransaction(), "shareDialog");
            }
        });
        RecyclerViewHelper.productDetailDisplay(mViewDataBinding.rcvProduct, mAdapter);
        // Preloaded URLs from the caller show images before the detail request finishes; otherwise
        // productDetail fills them in.
        if (imageUrls != null) {
            mAdapter.setImagesUrl(imageUrls);
        }

        mViewDataBinding.rcvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                loadMoreData(dy, mViewDataBinding);
            }
        });

        mViewDataBinding.ibClose.setOnClickListener(v -> {
            mViewDataBinding.rlGift.setVisibility(View.GONE);
        });

        // The two buttons differ only in the flag, which decides whether the cart opens after the
        // purchase.
        mViewDataBinding.btAddToCart.setOnClickListener(v -> addToCart(false));
        mViewDataBinding.btBuy.setOnClickListener(v -> addToCart(true));

        mViewDataBinding.includeToolbar.ibBag.setOnClickListener(v -> {
            startActivity(new Intent(context(), ShoppingCartActivity.class));
        });
    }

    private void loadShareImage(String url) {
        showIndicator();
        try {
            // The Glide get() call blocks, so it runs on the io scheduler and the 600x800 bitmap
            // is delivered to shareImage on the main thread.
            Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
                Bitmap bitmap = Glide.with(context()).asBitmap().load(url).into(600, 800).get();
                e.onNext(bitmap);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::shareImage);
        } catch (Exception e) {
            showIndicator();
            e.printStackTrace();
        }
    }

    private void shareImage(Bitmap bitmap) {
        File imageFile = ImageUtils.saveBitmapFile(bitmap, "instagramSharePic");
        if (imageFile == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri image;

        if (Build.VERSION.SDK_INT > 23) {
            image = FileProvider.getUriForFile(context(), "com.geeko.ivrose.com.dalvitro.dalvitro.view.provider", imageFile);
        } else {
            image = Uri.fromFile(imageFile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, image);
        startActivity(Intent.createChooser(intent, "Share to"));
    }


    private void changeStatusBarColor(int dy) {
        if (first == null) {
            first = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
        }
        ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(first);

        // When the first visible item is past position 0 and the list is scrolling down, the
        // toolbar becomes opaque and the status bar returns. Otherwise it goes back to the
        // transparent full-screen look, with 25dp of top padding to clear the status bar.
        if (first[0] >= 1 && dy > 0) {
            mViewDataBinding.includeToolbar.toolbar.setPadding(0, 0, 0, 0);
            mViewDataBinding.includeToolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.color_353339));
            StatusBarUtil.removeFullScreen(ProductDetailActivity.this);
        } else {
            mViewDataBinding.includeToolbar.toolbar.setPadding(0, UIUitls.dip2px(25), 0, 0);
            mViewDataBinding.includeToolbar.toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
            StatusBarUtil.fullScreen(ProductDetailActivity.this);
        }
    }

    /**
     * Sticky, so an event posted while this screen was stopped is delivered as soon as onStart
     * registers it. Only the "login_in" message triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(MessageEvent event) {
        if (event.message.equals("login_in")) {
            productDetailPresenter.getProductData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events are received only while the activity is
        // visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void loadMoreData(int dy, FragmentProductBinding viewDataBinding) {
        if (layoutManager == null) {
            layoutManager = viewDataBinding.rcvProduct.getLayoutManager();
        }

        int lastPosition = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (last == null) {
                last = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(last);
            // With several spans, the largest of the per-span last positions is the lowest point
            // shown.
            for (int value : last) {
                if (value > lastPosition) {
                    lastPosition = value;
                }
            }
        }
        // The load fires only when scrolling down and the last visible position equals the data
        // size plus one. For example, with 20 related products it fires at position 21, and only
        // if the footer isn't showing and no request is pending. The footer stays visible until
        // the adapter hides it.
        if (dy > 0 && lastPosition == mAdapter.getData().size() + 1 && !mAdapter.footerIsVisible() && !isLoading) {
            isLoading = true;
            productDetailPresenter.getRelativeProduct(true);
            mAdapter.setFooterVisible(true);
        }
    }

    private void addToCart(boolean goCard) {
        // Does nothing until both the product and a variant have been chosen; no message is shown
        // in that case.
        if (productDetailViewModule != null && currentVariant != null) {
            if (productDetailViewModule.getProductDetailEntity().product.status == 1 && currentVariant.hasInventory()) {
                int num = mAdapter.getNum();
                // The cart badge goes up by the chosen quantity right away, before the presenter's
                // request returns.
                mViewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount + num, true);
                // The purchase counts as a promotion only while the countdown view hasn't
                // finished.
                boolean isPromo = !mViewDataBinding.cvProduct.getTimeOver();
                // Warehouse and country are sent only for variants with domestic delivery enabled;
                // otherwise those three arguments are null.
                if (currentVariant.domesticDelivery.enabled)
                    productDetailPresenter.productBuy(currentVariant.id, num, currentVariant.unifiedId, currentVariant.domesticDelivery.warehouseId, currentVariant.domesticDelivery.countryCode, goCard, isPromo);
                else {
                    productDetailPresenter.productBuy(currentVariant.id, num, null, null, null, goCard, isPromo);
                }
            } else {
                UIUitls.showToast(getResources().getString(R.string.sold_out));
            }
        }
    }

    @Override
    public ProductDetailPresenter getPresenter() {
        return productDetailPresenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only productId is kept. After a restore, imageUrls is null, so productDetail falls back
        // to the product's main images.
        if (outState != null) {
            outState.putString("productId", productId);
        }
    }

    private void initializeActivity(Bundle savedInstanceState) {
        // The viewed-products history is updated only on a fresh launch, not when the activity is
        // re-created from saved state.
        if (savedInstanceState == null) {
            productId = getIntent().getStringExtra("productId");
            imageUrls = getIntent().getStringArrayListExtra("imageUrls");
            saveRecentView(productId);
        } else {
            productId = savedInstanceState.getString("productId");
        }
    }

    private void saveRecentView(String productId) {
        // Keeps a most-recent-first list of product ids in the cache. A repeat view moves the id
        // to the front instead of duplicating it.
        List<String> savedProducts = (List<String>) ACache.get(this).getAsObject("viewed_product");
        if (savedProducts == null)
            savedProducts = new ArrayList<>();

        if (!savedProducts.contains(productId))
            savedProducts.add(0, productId);
        else {
            savedProducts.remove(productId);
            savedProducts.add(0, productId);
        }

        List<String> saveProduct;
        // Only the 15 newest ids are kept. Adding a new id to a 15-entry list makes 16, and the
        // oldest is dropped.
        if (savedProducts.size() > 15)
            // subList views are not Serializable, so copy them
            saveProduct = new ArrayList<>(savedProducts.subList(0, 15));
        else
            saveProduct = savedProducts;
        try {
            // Removes the old entry before writing the new one. Write failures are only logged, so
            // the history isn't updated.
            ACache.get(this).remove("viewed_product");
            ACache.get(this).put("viewed_product", (Serializable) saveProduct);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes presenter.
     */
    private void initializeInjector() {
        // Builds the component with this activity as the product data module's argument and
        // injects the presenter field.
        DaggerProductDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .productDataModule(new ProductDataModule(this))
                .activityModule(getActivityModule())
                .build().inject(this);
    }


    @Override
    public void showLoading() {
        showDialogProgressBar();
    }

    @Override
    public void hideLoading() {
        hidedialogProgressBar();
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
    public void productFirst(boolean isFirst) {
    }

    @Override
    public void productDetail(ProductDetailEntity productDetailEntity) {
        // The view module is built from the presenter's own copy of the entity, while the
        // promotion check further down reads the parameter.
        productDetailViewModule = new ProductDetailViewModule(productDetailPresenter.getProductDetailEntity());
        if (imageUrls == null)
            mAdapter.setImagesUrl(productDetailViewModule.getProductMainImages());
        mAdapter.setViewModule(productDetailViewModule);

        // A product whose status isn't 1 shows the sold-out label instead of the price bar;
        // addToCart uses the same status test.
        if (productDetailViewModule.getProductDetailEntity().product.status != 1) {
            mViewDataBinding.tvSoldOut.setVisibility(View.VISIBLE);
            mViewDataBinding.llPrice.setVisibility(View.GONE);
        }

        // Each variant choice updates currentVariant, which addToCart reads. A null variant shows
        // the sold-out state; otherwise both prices appear, with the max price struck through.
        mAdapter.setOnSelectVariantListener(variantEntity -> {
            currentVariant = variantEntity;
            if (variantEntity == null) {
                mViewDataBinding.tvSoldOut.setVisibility(View.VISIBLE);
                mViewDataBinding.llPrice.setVisibility(View.GONE);
            } else {
                mViewDataBinding.tvSoldOut.setVisibility(View.GONE);
                mViewDataBinding.llPrice.setVisibility(View.VISIBLE);
                mViewDataBinding.tvBottomMaxPrice.setText(variantEntity.maxPrice().toString());
                mViewDataBinding.tvBottomMinPrice.setText(variantEntity.minPrice().toString());
                mViewDataBinding.tvBottomMaxPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

        if (!TextUtils.isEmpty(productDetailViewModule.getProductDetailEntity().activityImagePath)) {
            // Glide can't load into a destroyed activity, so the gift banner is skipped if the
            // screen is already gone; a load error hides the banner.
            if (!isDestroyed()) {
                try {
                    Glide.with(this).load(productDetailViewModule.getProductDetailEntity().activityImagePath).into(mViewDataBinding.ivGift);
                    mViewDataBinding.rlGift.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    mViewDataBinding.rlGift.setVisibility(View.GONE);
                }
            }
        } else {
            mViewDataBinding.rlGift.setVisibility(View.GONE);
        }


        if (productDetailEntity.product.limitedTimePurchasePromotion != null) {
            // The first time the product is seen, the current time is saved and a 240000 ms
            // (four-minute) countdown starts. Later views subtract the elapsed milliseconds: saved
            // 60000 ms ago, the countdown resumes at 180000. At or past 240000 the promotion stays
            // hidden.
            long saveTime = SPUtils.getLong(this, "limit_purchase", productDetailEntity.product.id);
            if (saveTime == 0) {
                SPUtils.saveInfo(this, "limit_purchase", productDetailEntity.product.id, new Date().getTime());
                mViewDataBinding.llAddCardPromotion.setVisibility(View.VISIBLE);
                mViewDataBinding.cvProduct.setTime(240000);
            } else {
                long nowMillis = new Date().getTime();
                long gapSec = nowMillis - saveTime;
                if (gapSec < 240000) {
                    mViewDataBinding.llAddCardPromotion.setVisibility(View.VISIBLE);
                    mViewDataBinding.cvProduct.setTime(240000 - gapSec);
                } else
                    mViewDataBinding.llAddCardPromotion.setVisibility(View.GONE);
            }

            // When the countdown ends, the promotion row is hidden; addToCart then stops marking
            // purchases as promotional.
            mViewDataBinding.cvProduct.setTimeOverListener(() -> mViewDataBinding.llAddCardPromotion.setVisibility(View.GONE));
        }
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public void productComments(ProductCommentEntity productCommentEntity) {
        mAdapter.setCommentEntity(productCommentEntity);
    }

    @Override
    public void productBuy(boolean toCart) {
        // While the countdown runs, the promotion dialog is shown and opens the cart only when
        // dismissed. Otherwise the cart opens directly, and only when toCart is set.
        if (!mViewDataBinding.cvProduct.getTimeOver()) {
            showPurchaseDialog(toCart);
        } else if (toCart) {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
    }

    private void showPurchaseDialog(boolean enter2Cart) {
        PurchasePromotionDialog dialog = PurchasePromotionDialog.Companion.forPurchase(productDetailViewModule.getProductDetailEntity().product);
        dialog.show(getSupportFragmentManager(), "promotionDialg");
        dialog.setOnDismissListener(new PurchasePromotionDialog.OnDismissListener() {
            @Override
            public void dismiss() {
                if (enter2Cart) {
                    Intent intent = new Intent(ProductDetailActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Not cancelable, so the dialog closes only through its own dismiss path, which is where
        // the cart navigation happens.
        dialog.setCancelable(false);
    }

    @Override
    public void refreshItem(int updateIndex) {
        mAdapter.notifyItemChanged(updateIndex);
    }


    @Override
    public void likeSuccess(boolean wantLike) {
        if (wantLike) {
            View.OnClickListener listener = v -> {
                startActivity(new Intent(context(), WishListActivity.class));
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null);
        } else
            showSnackBar(getString(R.string.remove_wishlist));

    }

    @Override
    public void relativeProduct(List<ProductEntity> product, boolean addMore) {
        if (addMore) {
            mAdapter.addMoreData(product);
        } else {
            mAdapter.setData(product);
            // The first page replaces the related list and signals an insert at adapter position
            // 2.
            mAdapter.notifyItemInserted(2);
        }
        // Clearing the flag after either kind of page lets the next scroll to the end request
        // more.
        isLoading = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed for the Facebook share dialog's result to reach the callback registered in
        // initFaceBook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer and the countdown view so neither keeps ticking after the
        // screen is destroyed.
        if (mAdapter != null)
            mAdapter.stopTimer();
        mViewDataBinding.cvProduct.stop();
    }
}
