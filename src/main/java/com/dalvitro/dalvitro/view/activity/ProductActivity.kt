package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.StatusBarUtil
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageWebViewDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.dalvitro.view.showBottomDialog
import com.dalvitro.dalvitro.view.showWebViewBottomDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsConstants
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_product.*
import java.util.ArrayList
import java.util.Arrays
import javax.inject.Inject

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    // 推广渠道
    private var utm_source: String? = null
    private var utm_campaign: String? = null
    private var utm_medium: String? = null

    private var productId: String? = null
    //RecyclerView布局
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var isLoading: Boolean = false
    private var mAdapter: ProductAdapter? = null
    private var last: IntArray? = null
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    private var fromPage: String? = null
    private var firstOrder: Boolean = false
    private var currentVariant: VariantEntity? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var imageUrls: ArrayList<String>? = null
    private var c: String? = null
    private var currency: String? = null
    private var price: String? = null
    private var productDetailEntity: ProductDetailEntity? = null
    private var shareBottomDialog: ShareBottomDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        StatusBarUtil.fullScreen(this)
        initializeActivity(savedInstanceState)
        productDetailPresenter.initialize()
        // The adapter takes the synthetic views ib_bag and cv_product, so it can only be built
        // after setContentView has inflated the layout.
        mAdapter = ProductAdapter(productDetailPresenter, ib_bag, cv_product)
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(rcv_product, mAdapter)
        // initEvent registers listeners through mAdapter?., so it must run after the adapter
        // exists or those calls are silently skipped.
        initEvent()
        initFaceBook()
        recordViewProductEvent()
        // initRecord also assigns mFirebaseAnalytics, which the Facebook share callback
        // dereferences later.
        initRecord()
    }

    fun initRecord() {
        // Analytics failures are caught and only printed so they never stop the screen from
        // opening.
        try {
            val analytics = BaseApplication.analytics
            // relatedId comes from the intent extra, not the productId field.
            var event1 = analytics.eventClient.createEvent(AmazonEventName.PRODUCT_CLICK)
                .withAttribute("relatedId", intent.getStringExtra("productId"))
                .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)

            if (BaseApplication.mSession.customer != null) {
                event1 = event1.withAttribute("customerId", BaseApplication.mSession.customer.id)
            }

            if (!TextUtils.isEmpty(fromPage)) {
                event1 = event1.withAttribute("frontPage", fromPage)
            }
            // The utm values may come from ACache rather than the intent, so info1 to info3 can
            // carry an earlier campaign.
            if (!TextUtils.isEmpty(utm_source)) {
                event1 = event1.withAttribute("info1", utm_source)
            }
            if (!TextUtils.isEmpty(utm_campaign)) {
                event1 = event1.withAttribute("info2", utm_campaign)
            }
            if (!TextUtils.isEmpty(utm_medium)) {
                event1 = event1.withAttribute("info3", utm_medium)
            }
            BaseApplication.recordAmazonEvent(event1)

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            if (!TextUtils.isEmpty(fromPage)) {
                params.putString(FirebaseAnalytics.Param.LOCATION, fromPage)
            }

            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun recordViewProductEvent() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")

        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, intent.getStringExtra("productId"))
        BaseApplication.getFacebookLogger().logEvent(
            AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            params
        )
    }

    private var shareDialog: ShareDialog? = null

    private var callbackManager: CallbackManager? = null
    private fun initFaceBook() {
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                productDetailPresenter.shareSuccess("facebook")

                val analytics = BaseApplication.analytics
                val event1 = analytics.eventClient.createEvent(AmazonEventName.PRODUCT_SHARE)
                    .withAttribute("relatedId", productId)
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "facebook")
                params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SHARE, params)
                BaseApplication.recordAmazonEvent(event1)
            }

            override fun onCancel() {
            }

            override fun onError(e: FacebookException) {
                showError(e.message)
            }
        })
    }

    private fun initializeInjector() {
        DaggerProductDetailComponent.builder()
            .applicationComponent(applicationComponent)
            .productDataModule(ProductDataModule(BaseApplication.getContext()))
            .build().inject(this)
    }

    /**
     * Initializes this activity.
     */
    private fun initializeActivity(savedInstanceState: Bundle?) {
        // Extras are read only on first creation. After recreation only productId is restored, and
        // the utm fields, fromPage and imageUrls stay null.
        if (savedInstanceState == null) {
            productId = intent.getStringExtra("productId")
            utm_source = intent.getStringExtra("utm_source")
            utm_campaign = intent.getStringExtra("utm_campaign")
            utm_medium = intent.getStringExtra("utm_medium")
            fromPage = intent.getStringExtra("fromPage")
            imageUrls = intent.getStringArrayListExtra("imageUrls")
            // A non-empty utm value is cached for 86400 seconds (one day). An empty one falls back
            // to the cached value, so products opened within that day inherit the last campaign.
            if (!TextUtils.isEmpty(utm_source)) {
                ACache.get(this).put("utm_source", utm_source, 86400)
            } else {
                utm_source = ACache.get(this).getAsString("utm_source")
            }
            if (!TextUtils.isEmpty(utm_campaign)) {
                ACache.get(this).put("utm_campaign", utm_campaign, 86400)
            } else {
                utm_campaign = ACache.get(this).getAsString("utm_campaign")
            }
            if (!TextUtils.isEmpty(utm_medium)) {
                ACache.get(this).put("utm_medium", utm_medium, 86400)
            } else {
                utm_medium = ACache.get(this).getAsString("utm_medium")
            }
            // The productId extra is required here; a missing extra throws on the !!.
            saveRecentView(productId!!)
        } else {
            productId = savedInstanceState.getString("productId")
        }
    }


    private fun initEvent() {
        initPromotionButton()
        // Logged-in users get their first-order status from the presenter, while guests are always
        // treated as first-order.
        if (BaseApplication.mSession.hasLogin()) {
            productDetailPresenter.productFirstOder()
        } else {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
        include_toolbar.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(
            BaseApplication.mSession.shoppingCartItemCount
        )
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag).setOnClickListener {
            startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java))
        }
        bt_add_to_cart.setOnClickListener {
            addToCart(false)
        }
        bt_buy.setOnClickListener {
            addToCart(true)
        }
        // Assigning paintFlags replaces every existing flag with strike-through alone.
        tv_bottom_max_price.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        mAdapter?.setOnButtonClickListener(InitEvent5ButtonListener(this))

        mAdapter?.setOnVariantSelectListener(object : ProductAdapter.OnVariantSelectListener {
            override fun onVariantSelect(variant: VariantEntity?) {
                currentVariant = variant

                updatePrice(variant)
            }

            override fun addNotifyBuy(flag: Boolean) {
                // The buy button is only ever disabled here; a false flag leaves it unchanged.
                if (flag) {
                    bt_buy.isEnabled = false
                    bt_buy.setBackgroundResource(R.color.color_cacaca)
                }
            }

            override fun showDescription(html: String) {
                showWebViewBottomDialog().BottomDialog(this@ProductActivity, html)
            }

            override fun showModelStature(modle: ModelInfoStature) {
                showBottomDialog().BottomDialog(this@ProductActivity, modle)
            }

            override fun simpleMessageFree() {
                // The dialog shows only when message M1214 exists and has text.
                val message = BaseApplication.mSession.allMessages["M1214"]
                if (message != null) {
                    if (message.message != null) {
                        SimpleMessageDialog.forMessage(message.message).show(
                            fragmentManager,
                            "insuranceMsg"
                        )
                    }
                }
            }

            override fun webviewShowDialog(url: String) {
                SimpleMessageWebViewDialog.forMessage(url).show(
                    fragmentManager,
                    "insuranceMsg"
                )
            }

            override fun onPromotionSwitch(type: Int) {
                handlerLimitPromotion(type)
            }

        })
        // 加载更多
        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var totalDy: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                if (mLayoutManager != null) {
                    // The array is allocated once, sized to the span count, and reused on every
                    // scroll event.
                    if (last == null) {
                        last = IntArray(mLayoutManager!!.spanCount)
                    }
                    mLayoutManager!!.findLastVisibleItemPositions(last)
                    // Each span reports its own last visible position, so sorting puts the
                    // furthest one at the end. For example, spans reporting [14, 12] become [12,
                    // 14], giving lastIndex 14.
                    Arrays.sort(last)
                    val lastIndex = last!!.last()
                    // Loading is triggered only while scrolling down.
                    if (dy > 0) {
                        // Loading starts when the final adapter item is visible, no request is
                        // pending, and reFreshStatus is not 1. With itemCount 15, lastIndex must
                        // reach 14.
                        if (lastIndex == mAdapter?.itemCount!! - 1 && !isLoading && (mAdapter == null || mAdapter!!.reFreshStatus != 1)) {
                            // The flag is set before the request so later scroll events don't fire
                            // duplicate loads while this one is pending.
                            isLoading = true
                            productDetailPresenter.getRelativeProduct(true)
                            mAdapter?.setFooterStatus(0)
                        }
                    }
                }
            }
        })
    }

}
