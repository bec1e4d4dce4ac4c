/*
 * Shows one product's detail page. It reads the product id and campaign values from the launching
 * intent, falling back to values cached for a day, and injects a presenter. The presenter's
 * answers (detail, comments, related products) go to the nested ProductAdapter, which draws a list
 * with an image pager, a header row, related products and a loading footer. The adapter reports
 * variant choices and header actions back through two listener interfaces, and the activity then
 * updates its bottom bar, sends add-to-cart or arrival-notice requests and logs analytics events.
 * Countdown clocks are started while views are bound and stopped in onDestroy.
 */
package com.dalvitro.dalvitro.view.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.StatusBarUtil
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapterV2
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.PurchasePromotionDialog
import com.dalvitro.dalvitro.view.customview.Ratings
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageWebViewDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.dalvitro.view.showBottomDialog
import com.dalvitro.dalvitro.view.showWebViewBottomDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.SPUtils
import com.dawn.videoplayerlibrary.JZVideoPlayer
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsConstants
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.CouponMessage
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.PresellPhaseEntity
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_product.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the presenter's view, so the presenter pushes its results in through the overridden
 * callbacks below. It also owns the bottom bar; the product id, the selected variant and the
 * campaign values are kept in fields that those callbacks read.
 */
class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    // 推广渠道
    private var utm_source: String? = null
    /**
     * Like utm_source, these come from the intent or from a one-day cache entry in
     * initializeActivity. Analytics events carry them as info2 and info3 when they are non-empty.
     */
    private var utm_campaign: String? = null
    private var utm_medium: String? = null

    /**
     * Taken from the intent on a fresh start and from the saved Bundle on recreation. getProductId
     * reads the intent again if this is still empty.
     */
    private var productId: String? = null
    //RecyclerView布局
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Makes the scroll listener start at most one related-products load at a time. It is set
     * before getRelativeProduct(true) and cleared when relativeProduct answers.
     */
    private var isLoading: Boolean = false
    /**
     * Created in onCreate after the presenter is initialized. The presenter callbacks and
     * listeners below read it after that point.
     */
    var mAdapter: ProductAdapter? = null
    /**
     * Buffer for findLastVisibleItemPositions. It is made on the first scroll event with one slot
     * per span.
     */
    private var last: IntArray? = null
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    /**
     * The source page from the intent. It is added to analytics events only when it is non-empty.
     */
    private var fromPage: String? = null
    /**
     * True for guests, or once the presenter answers productFirst(true). It is passed to the
     * adapter, whose header shows a first-order message when the detail has no coupon.
     */
    private var firstOrder: Boolean = false
    //add to cart
    /**
     * 当前选中的规格
     */
    private var currentVariant: VariantEntity? = null
    /**
     * Assigned in initRecord, which onCreate runs. The share callback and isAddCart dereference it
     * with !!.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var imageUrls: ArrayList<String>? = null
    private var c: String? = null
    //广告相关
    var currency: String? = null
    private var price: String? = null
    /**
     * Stored by productDetail. addToCart does nothing until it is set.
     */
    private var productDetailEntity: ProductDetailEntity? = null
    var shareBottomDialog: ShareBottomDialog? = null
    var productViewModule: ProductViewModule? = null

    companion object {

        @JvmOverloads
        fun navigator(context: Context, productId: String, imageUrls: ArrayList<String>? = null, fromPage: String? = null, utm_source: String? = null, utm_campaign: String? = null, utm_medium: String? = null): Intent {
            val it = Intent(context, ProductActivity::class.java)
            it.putExtra("productId", productId)
            it.putExtra("utm_source", utm_source)
            it.putExtra("utm_campaign", utm_campaign)
            it.putExtra("utm_medium", utm_medium)
            it.putExtra("fromPage", fromPage)
            it.putStringArrayListExtra("imageUrls", imageUrls)
            return it
        }
    }


    /**
     * The order of these calls matters. Injection must fill productDetailPresenter before anything
     * reads it. The layout must be set before its synthetic views (ib_bag, cv_product,
     * rcv_product) are handed to the adapter. initEvent needs mAdapter to exist before it attaches
     * its listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        StatusBarUtil.fullScreen(this)
        initializeActivity(savedInstanceState)
        productDetailPresenter.initialize()
        mAdapter = ProductAdapter(productDetailPresenter, ib_bag, cv_product)
        // The layout manager returned by the helper is kept so the scroll listener can find the
        // last visible positions.
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(rcv_product, mAdapter)
        initEvent()
        initFaceBook()
        recordViewProductEvent()
        initRecord()
    }

    /**
     * Sends the product-click event with relatedId and the campaign attributes, then Firebase's
     * view_item event. Any exception is printed and swallowed, so a failure in analytics does not
     * stop the page from opening.
     */
    fun initRecord() {
        try {
            val analytics = BaseApplication.analytics
            // withAttribute returns the event, so each optional attribute reassigns event1. An
            // attribute is added only when its value is non-empty.
            var event1 = analytics.eventClient.createEvent(AmazonEventName.PRODUCT_CLICK)
                .withAttribute("relatedId", intent.getStringExtra("productId"))
                .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)

            if (BaseApplication.mSession.customer != null) {
                event1 = event1.withAttribute("customerId", BaseApplication.mSession.customer.id)
            }

            if (!TextUtils.isEmpty(fromPage)) {
                event1 = event1.withAttribute("frontPage", fromPage)
            }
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

            // This is the first assignment of mFirebaseAnalytics. Sharing and isAddCart depend on
            // initRecord having run in onCreate.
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

    /**
     * Logs Facebook's viewed-content event with content type "product". The id is read from the
     * intent extra, not from the productId field.
     */
    private fun recordViewProductEvent() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")

        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, intent.getStringExtra("productId"))
        BaseApplication.getFacebookLogger().logEvent(
            AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            params
        )
    }

    var shareDialog: ShareDialog? = null

    /**
     * onActivityResult passes results to this manager, which is how the share dialog's callback
     * gets its result.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * On a successful share, the presenter records the share under "facebook" and the share is
     * logged to both analytics clients. A cancel does nothing. An error is shown as a toast
     * through showError.
     */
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
        // On a fresh start every value comes from the intent. After recreation only productId is
        // read back from the saved Bundle, so the campaign values and fromPage stay null.
        if (savedInstanceState == null) {
            productId = intent.getStringExtra("productId")
            utm_source = intent.getStringExtra("utm_source")
            utm_campaign = intent.getStringExtra("utm_campaign")
            utm_medium = intent.getStringExtra("utm_medium")
            fromPage = intent.getStringExtra("fromPage")
            imageUrls = intent.getStringArrayListExtra("imageUrls")
            // Campaign values stick for a day. A non-empty value is cached for 86400 seconds, and
            // an empty one is replaced by the cached value if there is one. For example, opening a
            // product with utm_source set and then another without it still tags the second
            // product's events with the first source within 24 hours.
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
            // productId!! throws if the intent has no productId extra. saveRecentView moves this
            // id to the front of the recently viewed list.
            saveRecentView(productId!!)
        } else {
            productId = savedInstanceState.getString("productId")
        }
    }


    /**
     * Wires the toolbar, the bottom bar, the adapter callbacks and the load-more scroll listener.
     * Guests get the first-order flag at once. For a logged-in user the presenter is asked
     * instead, and it answers through productFirst.
     */
    private fun initEvent() {
        initPromotionButton()
        if (BaseApplication.mSession.hasLogin()) {
            productDetailPresenter.productFirstOder()
        } else {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
        // The toolbar is an included layout, so its buttons are looked up inside it.
        include_toolbar.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        // Shows the session's current cart count. Both addToCart methods raise this count as soon
        // as an add is sent.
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
        // Strikes through the max price shown next to the current price.
        tv_bottom_max_price.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        mAdapter?.onButtonClickListener = InitEvent5ButtonListener(this)

        // Adapter events. A variant change updates the bottom bar. A successful arrival notice
        // greys out Buy. The other events open dialogs or switch the promotion strip.
        mAdapter?.onVariantSelectListener = object : ProductAdapter.OnVariantSelectListener {
            override fun onVariantSelect(variant: VariantEntity?) {
                currentVariant = variant

                updatePrice(variant)
            }

            // Only true disables Buy; false leaves the button as it is.
            override fun addNotifyBuy(flag: Boolean) {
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
                // A dialog opens only when the session has message M1214 and that message has
                // text. It uses the "insuranceMsg" tag, like the other web dialogs in this class.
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

            // Passes the adapter's promotion type (6, -1 or another value) to
            // handlerLimitPromotion, which decides what the strip shows.
            override fun onPromotionSwitch(type: Int) {
                handlerLimitPromotion(type)
            }

        }
        // 加载更多
        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var totalDy: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                if (mLayoutManager != null) {
                    // The array is made once per listener, with one slot per span, as
                    // findLastVisibleItemPositions requires.
                    if (last == null) {
                        last = IntArray(mLayoutManager!!.spanCount)
                    }
                    mLayoutManager!!.findLastVisibleItemPositions(last)
                    // Spans can end at different rows, so sorting puts the largest last-visible
                    // position at the end. For example, [14, 12] becomes [12, 14] and lastIndex is
                    // 14.
                    Arrays.sort(last)
                    val lastIndex = last!!.last()
                    if (dy > 0) {
                        // More items load only when scrolling down, the footer is visible
                        // (position itemCount - 1, which is data.size + 2), no load is pending and
                        // the footer is not in its no-more-data state (reFreshStatus 1).
                        if (lastIndex == mAdapter?.itemCount!! - 1 && !isLoading && (mAdapter == null || mAdapter!!.reFreshStatus != 1)) {
                            // isLoading is set first so that scroll events during the request do
                            // not start another load. relativeProduct clears it.
                            isLoading = true
                            productDetailPresenter.getRelativeProduct(true)
                            mAdapter?.setFooterStatus(0)
                        }
                    }
                }
            }
        })
    }

    /**
     * The floating promotion button shows only when the session has message M1068, and its image
     * loads only if that message is enabled. A click opens the lottery web dialog when M1220 is
     * enabled, adding the access token for a logged-in user. Otherwise the click deep-links to
     * M1068's message text.
     */
    private fun initPromotionButton() {
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            val message: MessageEntity? = BaseApplication.mSession.allMessages["M1068"]
            if (message == null) {
                findViewById<ImageButton>(R.id.ib_promotion).visibility = View.GONE
            } else {
                findViewById<ImageButton>(R.id.ib_promotion).visibility = View.VISIBLE
                if (message.enable) {
                    Glide.with(this).load(message.imageUrl).centerCrop().into(findViewById<ImageButton>(R.id.ib_promotion))
                }
                findViewById<ImageButton>(R.id.ib_promotion).setOnClickListener({
                    if (BaseApplication.mSession.allMessages["M1220"] != null) {
                        if (BaseApplication.mSession.allMessages["M1220"]!!.enable) {
                            val url: String = if (BaseApplication.mSession.hasLogin()) {
                                "https://shop.example/i/lottery?isApp=true&accessToken=${BaseApplication.mSession.accessToken}"
                            } else {
                                "https://shop.example/i/lottery?isApp=true"
                            }
                            SimpleLuckyDrawWebViewDialog.forMessage(url).show(fragmentManager, "insuranceMsg")
                            return@setOnClickListener
                        }
                    }
                    DeepLinkUtils.getInstance().deepLink(this, message.message)
                })
            }
        }
    }

    /**
     * Logs the add-to-cart or buy event to Firebase and Amazon analytics.
     */
    fun isAddCart(isBuy: Boolean) {
        // The price values come from the adapter's minPriceEntity. A null entity, or an amount
        // that does not parse as a number, throws into the catch, and then no event is sent.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            params.putString(FirebaseAnalytics.Param.CURRENCY, mAdapter?.productViewModule?.minPriceEntity!!.unit)
            params.putString(FirebaseAnalytics.Param.PRICE, mAdapter?.productViewModule?.minPriceEntity!!.amount)
            params.putDouble(FirebaseAnalytics.Param.VALUE, mAdapter?.productViewModule?.minPriceEntity!!.amount.toDouble())
            if (!TextUtils.isEmpty(fromPage)) {
                params.putString("location", fromPage)
            }
            val eventName: String
            // Buy logs Firebase add_payment_info; add-to-cart logs add_to_cart. The event client
            // gets PRODUCT_BUY or ADD_TO_CART with the same attributes that initRecord uses.
            if (isBuy) {
                eventName = AmazonEventName.PRODUCT_BUY
                mFirebaseAnalytics!!.logEvent("add_payment_info", params)
            } else {
                eventName = AmazonEventName.ADD_TO_CART
                mFirebaseAnalytics!!.logEvent("add_to_cart", params) // 添加sku到购物车
            }
            var event = BaseApplication.analytics.eventClient.createEvent(eventName)
                    .withAttribute("relatedId", productId)
                    .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)
            if (BaseApplication.mSession.customer != null) {
                event = event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            }
            if (!TextUtils.isEmpty(fromPage)) {
                event = event.withAttribute("frontPage", fromPage)
            }
            if (!TextUtils.isEmpty(utm_source)) {
                event = event.withAttribute("info1", utm_source)
            }
            if (!TextUtils.isEmpty(utm_campaign)) {
                event = event.withAttribute("info2", utm_campaign)
            }
            if (!TextUtils.isEmpty(utm_medium)) {
                event = event.withAttribute("info3", utm_medium)
            }
            BaseApplication.recordAmazonEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing until both the detail and a variant are known. A buyable variant (product
     * status 1 and in stock) is added through the presenter and logged to AppsFlyer. Otherwise the
     * button acts as an arrival notice: it needs a login, then posts the customer's email for the
     * variant.
     */
    private fun addToCart(isBuy: Boolean) {
        if (productDetailEntity == null || currentVariant == null) return
        if (mAdapter?.productViewModule!!.productEntity.status == 1 && currentVariant!!.hasInventory()) {
            // num is the adapter's quantity, which its handlerNum keeps in range as the field is
            // edited.
            val num = mAdapter?.num

            //更新购物车数量在Item
            BaseApplication.mSession.shoppingCartItemCount = BaseApplication.mSession.shoppingCartItemCount + num!!
            // The badge count rises before the presenter answers.
            findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
            // True only while the activity's countdown is still running and the product has a
            // limited-time promotion. productBuy applies the same test to decide whether to show
            // the promotion dialog.
            val isTimeLimit = !findViewById<ClockView2>(R.id.cv_product).timeOver && mAdapter?.productViewModule?.productEntity?.limitedTimePurchasePromotion != null
            //判断该产品是否是本土物流
            if (currentVariant!!.domesticDelivery.enabled) {
                // Domestic delivery passes the unified id, the warehouse and the country code.
                // Other variants send null for those three.
                productDetailPresenter.productBuy(currentVariant!!.id, num!!, currentVariant!!.unifiedId, currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, isTimeLimit)
            } else {
                productDetailPresenter.productBuy(currentVariant!!.id, num!!, null, null, null, isBuy, isTimeLimit)
            }
            //-----------------------------------------------------------------------------加入购物车给appsflyer 埋点
            val eventValues = HashMap<String, Any?>()
            // Each value is sent as a string. Price and currency are the values initAppflyer last
            // stored.
            eventValues.put(AFInAppEventParameterName.CONTENT_ID, "" + productId)
            eventValues.put(AFInAppEventParameterName.PRICE, "" + price)
            eventValues.put(AFInAppEventParameterName.CURRENCY, "" + currency)
            eventValues.put(AFInAppEventParameterName.QUANTITY, "" + num)
            AppsFlyerLib.getInstance().trackEvent(this@ProductActivity, AFInAppEventType.ADD_TO_CART, eventValues)

        } else {
            // A guest is sent to login instead of registering the notice.
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn()
                return
            }
            // The request runs asynchronously. On success the variant id is cached for a day, and
            // both updatePrice and the header read that entry to keep Buy greyed out.
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).productNotify(currentVariant!!.id, BaseApplication.mSession.customer.communicationEmail).enqueue(object : Callback<BaseResponse<*>> {
                override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                    Log.e("tag", "" + response)
                    // A response that is not successful ends here with no message to the user.
                    if (!response.isSuccessful) return
                    UIUitls.showToast("Success")
                    ACache.get(this@ProductActivity).put(currentVariant!!.id, currentVariant!!.id, 60 * 60 * 24) // 保存有货提醒数据到缓存
                    mAdapter!!.notifyItemChanged(0)
                    findViewById<Button>(R.id.bt_buy).isEnabled = false
                    findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_cacaca)
                }

                override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                    Log.e("tag", "" + t)
                }
            })
        }
    }

    //保存用户浏览足迹
    private fun saveRecentView(productId: String) {
        // Keeps up to 15 product ids, newest first. An id already in the list moves to the front,
        // and a new one is inserted there. For example, [A, B, C] viewing B gives [B, A, C], and a
        // 16th id drops the oldest.
        var viewedProducts = ACache.get(this).getAsObject("viewed_product") as ArrayList<String>?
        if (viewedProducts == null) {
            viewedProducts = ArrayList<String>(15)
        }
        if (!viewedProducts.contains(productId)) {
            viewedProducts.add(0, productId)
        } else {
            viewedProducts.remove(productId)
            viewedProducts.add(0, productId)
        }
        if (viewedProducts.size > 15) {
            // subList is only a view of the list, so it is copied into a new ArrayList before
            // being cached as Serializable.
            viewedProducts = ArrayList(viewedProducts.subList(0, 15))
        }
        try {
            // The old entry is removed before the new one is written. A cache failure is printed
            // and otherwise ignored.
            ACache.get(this).remove("viewed_product")
            ACache.get(this).put("viewed_product", viewedProducts as Serializable?)//保存用户浏览商品
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 更新价格并记录归因
     */
    private fun updatePrice(variant: VariantEntity?) {
        // A null variant, a product whose status is not 1, or a variant with no stock makes the
        // bottom bar hide its prices, disable Add to cart and turn Buy into the arrival-notice
        // button.
        if (variant == null || mAdapter?.productViewModule?.productEntity?.status != 1 || !variant.hasInventory()) {
            findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
            findViewById<TextView>(R.id.tv_bottom_max_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_bottom_min_price).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_first_order).visibility = View.GONE
            findViewById<Button>(R.id.bt_add_to_cart).isEnabled = false
            findViewById<Button>(R.id.bt_buy).text = resources.getString(R.string.arrival_notice)
            findViewById<Button>(R.id.bt_add_to_cart).setBackgroundResource(R.color.color_cacaca)
            // A cached entry means an arrival notice was sent for this variant within the last
            // day, so the button stays greyed out; with no variant there is none.
            if (variant == null || ACache.get(this).getAsString(variant.id) == null) {
                findViewById<Button>(R.id.bt_buy).isEnabled = true
                findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_db5156)
            } else {
                findViewById<Button>(R.id.bt_buy).isEnabled = false
                findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_cacaca)
            }
            return
        }
        // A buyable variant enables both buttons, stores its AppsFlyer values through initAppflyer
        // and shows its max and min prices.
        findViewById<Button>(R.id.bt_buy).isEnabled = true
        findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_db5156)
        findViewById<Button>(R.id.bt_add_to_cart).isEnabled = true
        findViewById<Button>(R.id.bt_add_to_cart).setBackgroundResource(R.color.color_333333)
        initAppflyer(variant)
        findViewById<Button>(R.id.bt_buy).text = resources.getString(R.string.buy_now)
        findViewById<TextView>(R.id.tv_bottom_max_price).text = variant.maxPrice().toString()
        findViewById<TextView>(R.id.tv_bottom_min_price).text = variant.minPrice().toString()
        findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
        findViewById<TextView>(R.id.tv_bottom_max_price).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_bottom_min_price).visibility = View.VISIBLE
        // Sends the first-order flag to the adapter again each time a buyable variant is selected.
        if (firstOrder) {
            mAdapter?.setFirstOrder(firstOrder)
        }
    }

    /**
     * Stores the variant's min price and currency in price and currency for later add-to-cart
     * events, and logs them with the product id as "af_level_achieved". variant!! throws if the
     * variant is null.
     */
    fun initAppflyer(variant: VariantEntity?) {
        val map = HashMap<String, Any>()
        price = variant!!.minPrice().toAmountString()
        currency = variant.minPrice().currency
        map["af_content_id"] = productId.toString()
        map["af_price"] = variant.minPrice().toAmountString()
        map["af_currency"] = currency!!
        AppsFlyerLib.getInstance().trackEvent(this, "af_level_achieved", map)
    }

    /**
     * The presenter's loading state is shown and hidden with the activity's progress dialog.
     */
    override fun showLoading() {
        showDialogProgressBar()
    }

    override fun hideLoading() {
        hidedialogProgressBar()
    }

    /**
     * Stores the entity. If it has no products, the page closes with a sold-out toast. Otherwise
     * the detail goes to the adapter, which picks the current product, and then the promotion
     * strip and the wishlist heart are set from that product.
     */
    override fun productDetail(productDetailEntity: ProductDetailEntity) {
        this.productDetailEntity = productDetailEntity
        if (productDetailEntity.products == null || productDetailEntity.products.isEmpty()) {
            finish()
            UIUitls.showToast(getString(R.string.sold_out))
        } else {
            findViewById<ImageButton>(R.id.ib_share).setOnClickListener(ProductDetailClickListener(this@ProductActivity))
            mAdapter?.setProductDetail(productDetailEntity)
            //设置 限时商品活动信息
            handlerLimitPromotion(0)
            // The heart is red only for a logged-in user whose session wishlist ids contain the
            // product.
            if (BaseApplication.mSession.hasLogin()) {
                if (BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id)) {//如果准备收藏里有该商品，将图标变红
                    findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_save_red)
                } else {
                    findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
                }
            } else {
                findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
            }
            // The icon flips at once, before saveProduct answers. The third argument is true when
            // the product was not yet in the wishlist, that is, when it is being added.
            findViewById<ImageView>(R.id.iv_like_all).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!BaseApplication.mSession.hasLogin()) {
                        loginIn()
                    } else {
                        if (!BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id)) {
                            findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_save_red)
                        } else {
                            findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
                        }
                        productDetailPresenter.saveProduct(1, mAdapter!!.productViewModule!!.productEntity.id, !BaseApplication
                                .mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id))
                    }
                }

            })
        }
    }

    /**
     * Drives the activity's promotion strip and its ClockView2. Type 6 shows the product promotion
     * with its time left. For other types, an enabled limited-time promotion shows a countdown per
     * user, whose start is stored in SharedPreferences on the first visit. Anything else hides the
     * strip.
     */
    private fun handlerLimitPromotion(type: Int) {
        val productViewModule = mAdapter?.productViewModule ?: return
        val productEntity = productViewModule.productEntity
        // The adapter sends -1 when no promotion runs; without a limited-time promotion there is
        // nothing to show.
        if (type == -1 && productEntity.limitedTimePurchasePromotion == null) {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
            return
        }
        if (type == 6) {
            //商品促销 配置, 和 限时抢购 采用互斥模式
            findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(productEntity.promotion.icon2)) {
                Glide.with(this@ProductActivity).load(productEntity.promotion.icon2).into(findViewById<ImageView>(R.id.iv_limit))
                findViewById<ImageView>(R.id.iv_limit).visibility = View.VISIBLE
            }
            // The clock is keyed by product id, and onDestroy stops it with the same key.
            findViewById<ClockView2>(R.id.cv_product).setTime(productViewModule.leftTime(), productEntity.id)
            findViewById<ClockView2>(R.id.cv_product).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.promotion.description
        } else if (productEntity.limitedTimePurchasePromotion != null && productEntity.limitedTimePurchasePromotion.enabled) {
            // The time of the first visit is stored in milliseconds for each product id; 0 means
            // none has been saved.
            val startTime = SPUtils.getLong(this@ProductActivity, "limit_purchase", productEntity.id)
            if (startTime == 0L) {//首次进入限时抢购商品页面
                SPUtils.saveInfo(this@ProductActivity, "limit_purchase", productEntity.id, Date().time)
                findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
                // limitTime is in seconds, so multiplying by 1000 gives the full countdown in
                // milliseconds.
                findViewById<ClockView2>(R.id.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000, productEntity.id)
                findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                Glide.with(this@ProductActivity).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit))
            } else {
                // Later visits resume from the stored start. For example, limitTime 3600 with a
                // start 1,000,000 ms ago leaves 3,600,000 - 1,000,000 = 2,600,000 ms on the clock.
                // Once 3,600,000 ms have passed, the strip stays hidden.
                val endTime = Date().time
                val timeGap = endTime - startTime//时间间隔,为毫秒
                if (timeGap < productEntity.limitedTimePurchasePromotion.limitTime * 1000) {
                    //时间仍然在有效期内，则显示限时抢购商品Layout
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
                    findViewById<ClockView2>(R.id.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000 - endTime + startTime, productEntity.id)
                    findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                    Glide.with(this@ProductActivity).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit))
                } else {//限时抢购商品已经过期
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
                }
            }
            // If the countdown ends while the page is open, the strip hides.
            findViewById<ClockView2>(R.id.cv_product).timeOverListener = object : ClockView2.TimeOverListener {
                override fun onTimeOver() {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
        }
    }

    /**
     * Clears isLoading, then appends the related products or replaces them. A null or empty list
     * switches the footer to no more data.
     */
    override fun relativeProduct(productEntities: List<ProductEntity>?, isLoadMore: Boolean) {
        isLoading = false
        if (productEntities != null && productEntities.size != 0) {

            // The cast requires the presenter's list to be an ArrayList at runtime.
            val data = ProductListViewItem.getLstInfoList(this, productEntities as ArrayList<ProductEntity>) as ArrayList<ProductEntity>
            //add to log
            AmazonEventNameUtils.ProductListRefresh()
            // Adapter positions are shifted by 2 because the image pager and the header come
            // first. For example, with 10 items loaded and 6 more arriving, the insert starts at
            // position 12 and covers 6 rows.
            if (isLoadMore) {
                val positionStart = mAdapter?.data?.size
                mAdapter?.data?.addAll(data)
                mAdapter?.notifyItemRangeInserted(positionStart!! + 2, data.size)
            } else {
                mAdapter?.data = data
                mAdapter?.notifyItemRangeInserted(2, data.size)
            }
        } else {
            mAdapter?.setFooterStatus(1)
        }
    }

    /**
     * Only a true answer changes the flag; false keeps the earlier value.
     */
    override fun productFirst(like: Boolean) {
        if (like) {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
    }

    /**
     * The subscription is sticky, so a login event posted before onStart is still delivered once
     * the activity registers. The product data is then loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            productDetailPresenter.getProductData()
        }
    }

    /**
     * The activity is registered only between onStart and onStop, so login events are not handled
     * while the page is hidden. Video playback pauses on stop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        JZVideoPlayer.goOnPlayOnPause()
    }

    /**
     * Returns the id the view reports for requests. If neither the field nor the intent has one,
     * the page finishes with a sold-out toast and returns an empty string.
     */
    override fun getProductId(): String {
        if (!TextUtils.isEmpty(productId)) return productId!!
        productId = intent.getStringExtra("productId")
        if (TextUtils.isEmpty(productId)) {
            finish()
            UIUitls.showToast(getString(R.string.sold_out))
            return ""
        }
        return productId!!
    }

    /**
     * A null answer leaves any earlier comments in place.
     */
    override fun productComments(commentEntity: ProductCommentEntity?) {
        if (commentEntity != null) {
            mAdapter?.setCommentEntity(commentEntity)
        }
    }

    /**
     * Called with the isBuy flag that was passed to the presenter's productBuy. With a
     * limited-time promotion still running, a dialog opens, and Buy goes to the cart only after
     * the dialog is dismissed. Without one, Buy opens the cart at once. Both paths log analytics.
     */
    override fun productBuy(isBuy: Boolean) {
        if (!findViewById<ClockView2>(R.id.cv_product).timeOver && mAdapter?.productViewModule?.productEntity?.limitedTimePurchasePromotion != null) {
            showPurchaseDialog(isBuy)
        } else {
            if (isBuy) {
                startActivity(Intent(this, ShoppingCartActivity::class.java))
            }
        }
        isAddCart(isBuy)
        recordAddToCartEvent()
    }

    private fun recordAddToCartEvent() {
        // The amount string must parse as a double. The added variant is the head row's (the page's
        // own is cleared when a related product opens). For example, an amount of "12.50" with num
        // 3 gives a value of 37.5.
        val variant = mAdapter!!.currentVariant!!
        // Bundle keeps one value per key, so the content id that gets sent is productId, not the
        // variant id.
        val price = java.lang.Double.parseDouble(variant.minPrice().amount)
        val totalValue = price * mAdapter!!.num.toDouble()
        val params = Bundle()
        params.putString("fb_content_id", variant.id)
        params.putString("page", "detail")
        params.putString("fb_content_type", "product")
        params.putString("fb_content_id", productId)
        params.putString("fb_currency", variant.minPrice().currency)
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_add_to_cart", totalValue, params)
    }

    /**
     * enter2Cart decides whether dismissing the dialog leads to the cart. setCancelable(false)
     * blocks dismissal by the back key and by touches outside the dialog.
     */
    private fun showPurchaseDialog(enter2Cart: Boolean) {
        val productEntity = mAdapter!!.productViewModule!!.productEntity
        //弹窗提示
        val dialog = PurchasePromotionDialog.forPurchase(productEntity)
        dialog.show(supportFragmentManager, "promotionDialg")
        dialog.onDismissListener = object : PurchasePromotionDialog.OnDismissListener {
            override fun dismiss() {
                if (enter2Cart) {
                    startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java))
                }
            }
        }
        dialog.setCancelable(false)
    }

    /**
     * Redraws one adapter position; the positions count the two leading rows.
     */
    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Shows the toast for an added or a removed wishlist entry.
     */
    override fun likeSuccess(like: Boolean) {
        if (like) {
            val listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(context(), WishListActivity::class.java))
                }
            }
            UIUitls.showToast(R.string.snack_add_wishlist)
        } else {
            UIUitls.showToast(R.string.remove_wishlist)
        }
    }

    /**
     * Null or empty messages are ignored. The add-to-cart message also scrolls the list to
     * position 2, the first related product, before the toast.
     */
    override fun showError(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            if (message!!.equals(getString(R.string.add_to_cart))) {
                findViewById<RecyclerView>(R.id.rcv_product).smoothScrollToPosition(2)//向 3rd item 滚动
            }
            UIUitls.showToast(message)
        }
    }

    /**
     * Returns the injected instance, so the base class uses the same presenter as the rest of this
     * class.
     */
    override fun getPresenter(): ProductDetailPresenter = productDetailPresenter

    /**
     * Passes the result to Facebook's callback manager so the share callback set in initFaceBook
     * fires.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops the activity's ClockView2 under the product id it was started with, then the header's
     * pre-order and flash-deal countdowns, and releases the video players.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.productViewModule?.productEntity?.let {
            val clockView2: ClockView2 = findViewById(R.id.cv_product)
            clockView2.stop(it.id)
        }
        //页面上其他的倒计时
        mAdapter?.closeTimeCountDown()
        JZVideoPlayer.releaseAllVideos()
    }

    override fun showRetry() {
    }

    override fun hideRetry() {
    }

    /**
     * Builds the product page list from the head, items and footer view types, and passes buy,
     * login, save, share and variant events to the two listeners.
     * Lists one product's images, details and a grid of products, with a loading footer.
     * Builds the product header, including coupon rows, promotion badges, the instalment link and
     * the flash-deal or pre-order countdown views.
     */
    class ProductAdapter(productDetailPresenter: ProductDetailPresenter, private var ib_bag: NotificationView,
                         private var cv_product: ClockView2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The activity implements this. Related items call onBuy with a product, and onSave with
         * the item's position, its id and the wish state to set.
         */
        interface OnButtonClickListener {
            fun onBuy(productEntity: ProductEntity)

            fun onLogin()

            fun onSave(position: Int, id: String, like: Boolean)

            fun onShare()
        }

        /**
         * Carries variant changes and requests for header dialogs back to the activity.
         * onVariantSelect(null) is sent when a related product is opened.
         */
        interface OnVariantSelectListener {
            fun addNotifyBuy(flag: Boolean)

            fun onPromotionSwitch(type: Int)

            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun showModelStature(modle: ModelInfoStature)

            fun simpleMessageFree()

            fun webviewShowDialog(url: String)
        }

        /**
         * Row layout: position 0 is the image pager (type 3), position 1 is the head, positions 2
         * to data.size + 1 are items, and data.size + 2 is the footer.
         */
        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 4
        /**
         * Related products. The row index is the data index plus 2.
         */
        var data: ArrayList<ProductEntity> = arrayListOf()
        /**
         * All colour products of the page; currentIndex picks one of them.
         */
        internal var productDetail: ProductDetailEntity? = null
        /**
         * Adapter for the review list, rebuilt by each updateCommentView.
         */
        private var mAdapter: ReviewAllAdapterV2? = null
        /**
         * Country picker for the size chart. It is built once in switchSize and re-anchored by
         * each bind.
         */
        var sizePopWindow: ListPopupWindow? = null
        /**
         * The country last picked in the popup; null means the chart's default country.
         */
        private var sizeCountry: String? = null
        /**
         * cv_sale and cv_pre are set when the flash-deal or pre-order stub first inflates, and
         * closeTimeCountDown stops them.
         */
        private var cv_sale: ClockView? = null
        private var cv_pre: ClockView? = null
        /**
         * The footer holder created most recently. Until one exists, setFooterStatus changes
         * reFreshStatus but no views.
         */
        private var footerViewHolder: FooterViewHolder? = null
        lateinit var productDetailPresenter: ProductDetailPresenter
        /**
         * -1 means no product has been chosen from productDetail.products yet.
         * -1 means no product is selected. Any other value must be a valid index into
         * productDetail.products, because bind() reads products[currentIndex] without a range
         * check.
         */
        var currentIndex: Int = -1
        /**
         * 当前选中的规格
         */
        var currentVariant: VariantEntity? = null
        /**
         * The activity's scroll listener does not load more while this is 1.
         */
        var reFreshStatus: Int = 0
        /**
         * -1 means no size is selected.
         * 当前尺寸选择的index
         */
        private var currentSizeIndex = -1
        /**
         * Quantity to add, at least 1 when set by handlerNum and desCount. handlerNum, addCount
         * and desCount edit it, and both addToCart methods read it.
         */
        var num = 1
        /**
         * True once the current headBinding has its reviews filled. bind() resets it when it
         * receives a different binding.
         */
        private var hasUpdateComments = false
        private var layoutManager: StaggeredGridLayoutManager? = null
        private var commentEntity: ProductCommentEntity? = null
        /**
         * Size labels from allVariantSize. They are filled on the first displayVariants and
         * renewed in switchColor; null means the product has no sizes.
         */
        private var sizes: List<String>? = null
        /**
         * Distinct variant sizes in variant order. changeSizeChart builds the list once per colour
         * and switchColor clears it. Index i matches size chip i.
         */
        var defaultSizes: ArrayList<String> = arrayListOf()
        private var imageAdapter: ProductImageAdapter? = null
        private var height = 0
        private var VIEW_TYPE_IMAGES = 3
        /**
         * Binding of the head row bound last. Methods that update the header write through it.
         */
        private var headBinding: ProductHeadViewBinding? = null
        /**
         * Subscription to the quantity field. Each bind disposes it and subscribes again, so only
         * one binding's text changes are followed.
         */
        private var qtyDisposable: Disposable? = null
        /**
         * Bound when the pre-order stub first inflates.
         */
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        private var firstOrder: Boolean = false
        /**
         * Root view of the inflated flash-deal stub.
         */
        private var flashDealView: View? = null
        private var isReviewExpanded = true
        private var isDescriptionExpand = true
        /**
         * Set from the parent in onCreateViewHolder. Code that runs before any view holder exists
         * sees null here.
         */
        var context: Context? = null
        var onButtonClickListener: OnButtonClickListener? = null
        var onVariantSelectListener: OnVariantSelectListener? = null
        /**
         * 有颜色的产品变体图片
         */
        private var variantColors: ArrayList<String>? = null

        /**
         * 获取传递过来的Product
         */
        var productViewModule: ProductViewModule? = null
            /**
             * Only setDefaultProduct creates it; after that only its entity is replaced.
             */
            private set
        var productDetailActivity1: ProductActivity? = null
        var type: Int = -1

        init {
            this.productDetailPresenter = productDetailPresenter
        }

        /**
         * 设置产品信息
         */
        fun setProductDetail(productDetailEntity: ProductDetailEntity) {
            // currentIndex is taken from selectedProductId only while it is still -1, so a later
            // call keeps the colour the user picked. Each product whose first variant has a colour
            // adds that variant's image as a swatch, so every product needs at least one variant.
            // switchColor treats a swatch's position as the product index.
            this.productDetail = productDetailEntity
            variantColors = ArrayList()
            productDetailEntity.products.forEachIndexed { index, entity ->
                if (entity.id == productDetailEntity.selectedProductId && currentIndex == -1) {
                    currentIndex = index
                }
                if (!com.garrivan.domain.utils.TextUtils.isEmpty(entity.variants.get(0).color)) {
                    variantColors?.add(entity.variants.get(0).image)
                }
            }

            setDefaultProduct()
        }

        /**
         * 设置评论：头部已创建且评论未刷新过时更新评论区，否则隐藏评论区
         */
        fun setCommentEntity(commentEntity: ProductCommentEntity) {
            this.commentEntity = commentEntity
            // Each answer that finds the head bound and comments present fills the review area; one
            // without comments hides the container, which does nothing while the head is not yet bound.
            if (headBinding != null && commentEntity.comments != null) {
                updateCommentView()
            } else {
                headBinding?.llReviewContainer?.visibility = View.GONE
            }
        }

        /**
         * 填充评论列表、评分汇总，并显示评论区
         */
        private fun updateCommentView() {
            // The flag marks the bound head row as filled, so bind() doesn't fill it again.
            hasUpdateComments = true
            val comments = commentEntity?.comments
            // The review adapter and its layout manager are built for each fill, on the bound head
            // row's list; the cast requires comments to be an ArrayList at runtime or it throws
            // ClassCastException.
            mAdapter = ReviewAllAdapterV2()
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(headBinding?.rcvReviews, mAdapter)
            mAdapter!!.products = comments as ArrayList<CommentEntity>
            mAdapter!!.notifyDataSetChanged()
            mAdapter!!.setFooterStatus(2)
            headBinding?.btViewMoreReview!!.setOnClickListener { enterReviewsPage() }
            headBinding?.tvReviewBy!!.text = context!!.resources.getString(R.string.reviewed_by) + "(" +
                    commentEntity!!.commentSummary!!.sumRatings().toString() + ")"
            // The average is shown with one decimal. DecimalFormat rounds half-even by default, so
            // 4.25 shows as 4.2.
            val format = DecimalFormat("##0.0")
            headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_ratings).text =
                    format.format(commentEntity!!.commentSummary!!.averageScore())
            headBinding?.includeReview!!.findViewById<RatingBar>(R.id.sv_rating).rating =
                    commentEntity!!.commentSummary!!.averageScorev2()
            headBinding?.includeReview!!.findViewById<Ratings>(R.id.v_ratings).ratings(
                    commentEntity!!.commentSummary!!.score1Rate(),
                    commentEntity!!.commentSummary!!.score2Rate(),
                    commentEntity!!.commentSummary!!.score3Rate(),
                    commentEntity!!.commentSummary!!.score4Rate(),
                    commentEntity!!.commentSummary!!.score5Rate())
            headBinding?.llReviewContainer?.visibility = View.VISIBLE
            headBinding?.rbReview?.rating = productViewModule!!.rating
            headBinding?.llRating?.visibility = View.VISIBLE
            headBinding?.tvReviewNum?.text = "(" + commentEntity?.commentSummary?.sumRatings().toString() + ")"
            headBinding?.llRating?.setOnClickListener { enterReviewsPage() }
        }

        /**
         * Animates the view's height from start to end pixels over 300 ms with acceleration. Each
         * frame writes layoutParams back so the layout updates.
         */
        private fun animation(view: View, start: Int, end: Int) {
            val anim = ValueAnimator.ofInt(start, end)
            anim.addUpdateListener { animator ->
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                view.layoutParams = layoutParams
            }
            anim.interpolator = AccelerateInterpolator()
            anim.duration = 300
            anim.start()
        }

        /**
         * Opens the review list for the current product with its comment summary. Its click
         * listeners are set only in updateCommentView, where commentEntity is present.
         */
        private fun enterReviewsPage() {
            val intent = AllReviewActivity.navigator(context!!, productViewModule!!.productEntity.id,
                    productViewModule!!.productEntity.name, commentEntity!!.commentSummary)
            context?.startActivity(intent)
        }

        fun setFirstOrder(firstOrder: Boolean) {
            this.firstOrder = firstOrder
        }

        /**
         * Chooses the product to show and refreshes the two leading rows. If nothing matched
         * selectedProductId, index 0 is used only when some product has a colour swatch. Otherwise
         * currentIndex stays -1, so such a detail must carry a matching selectedProductId.
         */
        private fun setDefaultProduct() {

            // There is nothing to choose before setProductDetail.
            if (productDetail == null) return

            if (currentIndex == -1) {
                if (variantColors?.size!! > 0) {
                    currentIndex = 0
                }

            }
            // The view module is created once and afterwards only pointed at the new entity, so
            // holders that keep the module see the change.
            if (productViewModule == null) {
                productViewModule = ProductViewModule(productDetail!!.products[currentIndex])
            } else {
                productViewModule!!.setProductEntity(productDetail!!.products[currentIndex])
            }


            // Positions 0 and 1 are the image pager and the header.
            notifyItemRangeChanged(0, 2)
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val layoutParams = holder.itemView.layoutParams
            // The images, head and footer rows span the whole grid width
            if ((holder.itemViewType == VIEW_TYPE_FOOTER || holder.itemViewType == VIEW_TYPE_HEAD
                            || holder.itemViewType == VIEW_TYPE_IMAGES)
                    && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }

        /**
         * Two leading rows plus the footer, so an empty list still gives 3 rows.
         */
        override fun getItemCount(): Int {
            return data.size + 3
        }

        /**
         * The context captured here is used later by the header code. The footer holder is kept so
         * setFooterStatus can reach its views.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            context = parent.context
            val inflater = LayoutInflater.from(context)
            if (viewType == VIEW_TYPE_IMAGES) {
                val binding = ViewViewPagerBinding.inflate(inflater, parent, false)
                return ImagesViewHolder(binding)
            }
            if (viewType == VIEW_TYPE_HEAD) {
                val binding = ProductHeadViewBinding.inflate(inflater, parent, false)
                return HeadViewHolder(binding)
            }
            if (viewType == VIEW_TYPE_FOOTER) {
                val view = inflater.inflate(R.layout.view_load_footer, parent, false)
                footerViewHolder = FooterViewHolder(view)
                return footerViewHolder!!
            }
            val binding = ItemProductViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        }

        /**
         * The footer needs no binding. Item rows read data[position - 2].
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemViewType = getItemViewType(position)
            if (itemViewType == VIEW_TYPE_IMAGES) {
                (holder as ImagesViewHolder).bind()
            } else if (itemViewType == VIEW_TYPE_HEAD) {
                (holder as HeadViewHolder).bind()
            } else if (itemViewType != VIEW_TYPE_FOOTER) {
                (holder as ItemProductViewHolder).bind(data[position - 2], position)
            }
        }

        /**
         * For example, with 4 items: 0 is images, 1 is the head, 2 to 5 are items and 6 is the
         * footer.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> // 3.ViewPage
                    VIEW_TYPE_IMAGES
                position == 1 -> //1,head view
                    VIEW_TYPE_HEAD
                position == data.size + 2 -> //footerview
                    VIEW_TYPE_FOOTER
                else ->
                    //2.rv
                    VIEW_TYPE_ITEMS
            }
        }


        /**
         * Handles the header buttons the way the activity's addToCart handles the bottom bar. A
         * product not on sale, or a variant with no stock, turns the press into an arrival-notice
         * request, or into a login for a guest. Otherwise the badge count rises and the presenter
         * adds the variant with the flash-sale flag.
         */
        internal fun addToCart(isBuy: Boolean) {
            if (currentVariant == null) {
                return
            }
            val productViewModule1: ProductViewModule? =  this.productViewModule;
            if(productViewModule1!!.productEntity.status!=1
                || !currentVariant!!.hasInventory()){
                if (!BaseApplication.mSession.hasLogin()) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onLogin()
                    }
                } else {
                    val retrofit = ApiConnection.getInstance(BaseApplication.getContext())
                            .createApi(AppApi::class.java)
                    retrofit.productNotify(this.currentVariant!!.id,
                            BaseApplication.mSession.customer.communicationEmail)
                            .enqueue(object : Callback<BaseResponse<*>> {
                                override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                                    Log.e("tag", t.toString())
                                }

                                override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {
                                    Log.e("tag", response.toString())
                                    if (response?.isSuccessful != true) return
                                    UIUitls.showToast("Success")
                                    headBinding!!.btBuy.isEnabled = false
                                    headBinding!!.btBuy.setBackgroundResource(R.color.color_cacaca)
                                    // Tells the activity to disable its bottom Buy as well. The
                                    // cached variant id keeps both buttons disabled for a day.
                                    onVariantSelectListener!!.addNotifyBuy(true);
                                    val mCache = ACache.get(context)
                                    mCache.put(currentVariant!!.id, currentVariant!!.id, 60 * 60 * 24)
                                }
                            })
                }
                return
            }


                BaseApplication.mSession.shoppingCartItemCount += num
                this.ib_bag!!.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
                // The flash-sale test uses the activity's ClockView2, which was passed in the
                // constructor.
                val flahSale = !cv_product!!.timeOver && productViewModule?.productEntity?.limitedTimePurchasePromotion != null
                if (currentVariant!!.domesticDelivery.enabled) {
                    productDetailPresenter.productBuy(currentVariant!!.id, num,  currentVariant!!.unifiedId, currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, flahSale)
                } else {
                    productDetailPresenter.productBuy(currentVariant!!.id, num, null, null, null, isBuy, flahSale)
                }

        }

        /**
         * Builds the header's promotion area: coupon rows or a first-order line, then the
         * promotion icon, the clearance note, the instalment link, and a flash-deal or pre-order
         * block chosen by promotion.type. The type is reported to the activity through
         * onPromotionSwitch, or -1 when no promotion runs.
         */
        private fun handlerPromotion() {
            if (productDetail!!.coupon != null) {
                headBinding!!.let { headBinding ->
                    headBinding.linerAging.visibility = View.GONE
                    val coupon: CouponMessage = productDetail!!.coupon
                    headBinding.tvShopnow.text = context?.resources!!.getString(R.string.shop_now_v1) + ">"
                    headBinding.tvShopnow.setOnClickListener { NavigatorUtils.navigate(coupon.deepLink, context!!) }
                    headBinding.linearCoupon.visibility = View.VISIBLE
                    headBinding.linerCouponadd.removeAllViews()
                    // The coupon rows are rebuilt on each call. Each row shows the description and
                    // the code separated by four spaces, the description at 15 sp and the rest at
                    // 16 sp. For example, a 10-character description with code SAVE10 gets 15 sp
                    // on 0..10 and 16 sp on 10..20.
                    for (c: Coupons in coupon.coupons!!) {
                        val view: View = View.inflate(context, R.layout.item_coupon_title, null)
                        val string: SpannableString = SpannableString(c.description + "    " + c.code)
                        val fontSizeSpan1: AbsoluteSizeSpan = android.text.style.AbsoluteSizeSpan(15, true)
                        string.setSpan(fontSizeSpan1, 0, c.description.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val fontSizeSpan2: AbsoluteSizeSpan = android.text.style.AbsoluteSizeSpan(16, true)
                        string.setSpan(fontSizeSpan2, c.description.length, (c.description + "    " + c.code).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        (view.findViewById<View>(R.id.tv_01) as TextView).text = string
                        headBinding.linerCouponadd.addView(view)
                    }
                }
            } else {
                // With no coupon, a first-order user sees message M1131 when the session has it
                // with text.
                if (firstOrder) {
                    val message: MessageEntity? = BaseApplication.mSession.allMessages["M1131"]
                    if (message != null && message.message != null) {
                        headBinding!!.lineFirst.visibility = View.VISIBLE
                        headBinding!!.tvFirst.text = message.message
                    } else {
                        headBinding!!.lineFirst.visibility = View.GONE
                    }
                } else {
                    headBinding!!.linerAging.visibility = View.GONE
                }
                headBinding!!.linearCoupon.visibility = View.GONE
            }
            // Without a view module, any inflated countdown block is hidden and the activity is
            // told -1.
            if (productViewModule == null) {
                if (headBinding!!.vsFlash.isInflated()) {
                    flashDealView?.visibility = View.GONE
                }
                if (headBinding!!.vsPre.isInflated()) {
                    viewPreOrderBinding?.root?.visibility = View.GONE
                }
                onVariantSelectListener?.onPromotionSwitch(-1)
                return
            }
            // promotionStart decides whether any of the promotion views below apply.
            if (productViewModule!!.promotionStart()) {
                //后台没有配置 或者 配置了图片但是为空
                if (!com.garrivan.domain.utils.TextUtils.isEmpty(productViewModule!!.productEntity.icon1)) {
                    if (context != null) {
                        Glide.with(context!!).load(productViewModule!!.productEntity.icon1).into(headBinding!!.ivPromotion)
                    }
                    headBinding!!.ivPromotion.visibility = View.VISIBLE
                } else {
                    headBinding!!.ivPromotion.visibility = View.GONE
                }
                //===================== Handling Clearance Promotion  ==================================================
                if (productViewModule!!.productEntity.promotion.isClearance != null &&
                    productViewModule!!.productEntity.promotion.isClearance!!
                ) {
                    if (productViewModule!!.productEntity.promotion.clearanceMsg != null) {
                        headBinding!!.tvClearanceMsg.visibility = View.VISIBLE
                        // clearanceMsg is HTML, and its links open as deep links through the link
                        // handler.
                        headBinding!!.tvClearanceMsg.text = Html.fromHtml(productViewModule!!.productEntity.promotion.clearanceMsg)
                        headBinding!!.tvClearanceMsg.movementMethod =
                            object : TextViewLinkHandler() {
                                override fun onLinkClick(url: String) {
                                    if (!TextUtils.isEmpty(url)) {
                                        DeepLinkUtils.getInstance().deepLink(context, url)
                                    }
                                }
                            }
                    } else {  //关闭显示
                        headBinding!!.tvClearanceMsg.visibility = View.GONE
                    }
                } else {  //关闭显示
                    headBinding!!.tvClearanceMsg.visibility = View.GONE
                }
                //=========================      Handling AFFIRM           ==================================================
                if (productViewModule!!.productEntity.instalments != null && productViewModule!!.productEntity.instalments.href != null && productViewModule!!.productEntity.instalments.text != null) {
                    headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    headBinding!!.linerAging.visibility = View.VISIBLE
                    headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                    Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon)
                        .into(headBinding!!.imgAgingView)
                    headBinding!!.tvAging.visibility = View.VISIBLE
                    //=========================      Handling AFFIRM           ==================================================
                    headBinding!!.linerAging.setOnClickListener {
                        val base = "https://www.shopsite.example/".substring(0, 28)
                        // The link passes the product's minimum price amount as the total query
                        // value.
                        onVariantSelectListener!!.webviewShowDialog(
                            base + productViewModule!!.productEntity.instalments.href
                                + "?total=" + productViewModule!!.productEntity.minPrice().toAmountString())
                    }
                } else {
                    headBinding!!.tvAging.visibility = View.GONE
                    headBinding!!.linerAging.visibility = View.GONE
                }
                // The activity is told the type before these views change; for type 6 its
                // handlerLimitPromotion shows its own strip.
                onVariantSelectListener?.onPromotionSwitch(productViewModule!!.productEntity.promotion.type)
                when (productViewModule!!.productEntity.promotion.type) {
                    // Type 6 uses the activity's strip instead, so both header blocks hide.
                    6 -> {
                        flashDealView?.visibility = View.GONE
                        viewPreOrderBinding?.root?.visibility = View.GONE
                    }
                    // Flash deal. The stub inflates once, and later calls only show it again. The
                    // countdown restarts from leftTime under the key timer_flash_deal.
                    1 -> {
                        if (!headBinding!!.vsFlash.isInflated()) {
                            headBinding!!.vsFlash.viewStub!!.setLayoutResource(R.layout.view_countdown)
                            flashDealView = headBinding!!.vsFlash.viewStub!!.inflate()
                            cv_sale = flashDealView?.findViewById(R.id.cv_sale)
                        } else {
                            flashDealView?.visibility = View.VISIBLE
                        }
                        cv_sale?.setTime(productViewModule!!.leftTime(), "timer_flash_deal")
                        viewPreOrderBinding?.root?.visibility = View.GONE
                    }
                    // Pre-order. On first inflation the stub is bound with data binding. The phase
                    // table and the progress bar are filled from presellPhases, and the countdown
                    // runs under timer_pre.
                    4 -> {
                        if (flashDealView != null) {
                            flashDealView?.visibility = View.GONE
                        }
                        if (!headBinding!!.vsPre.isInflated()) {
                            headBinding!!.vsPre.viewStub!!.setLayoutResource(R.layout.view_pre_order)
                            viewPreOrderBinding = DataBindingUtil.bind(headBinding!!.vsPre.viewStub!!.inflate())
                            cv_pre = viewPreOrderBinding?.cvPre
                        } else {
                            viewPreOrderBinding?.root?.visibility = View.VISIBLE
                        }
                        val messageEntity: MessageEntity? = BaseApplication.mSession.allMessages["M1212"]
                        if (messageEntity != null && messageEntity.message != null) {
                            viewPreOrderBinding!!.tvPreOrder.setText(messageEntity.message.toString().trim())
                        }
                        cv_pre?.setTime(productViewModule!!.leftTime(), "timer_pre")
                        val presellPhases: List<PresellPhaseEntity>? = productViewModule?.productEntity?.promotion?.presellPhases
                        // Without phases, the rest of the pre-order setup is skipped.
                        if (presellPhases == null) return
                        // Three phases fill three thirds of a bar whose max is the screen width in
                        // pixels. The discount of the phase in progress is drawn in black.
                        if (presellPhases.size == 3) {
                            viewPreOrderBinding?.tvNum2?.setText((presellPhases[0].endOrderNum).toString())
                            viewPreOrderBinding?.tvNum3?.setText(presellPhases[1].endOrderNum.toString())
                            viewPreOrderBinding?.tvNum4?.setText((presellPhases[2].endOrderNum).toString())
                            viewPreOrderBinding?.tvRules?.setOnClickListener {
                                if (context !== null) {
                                    context?.startActivity(
                                        WebActivity.navigator(context!!, "https://www.shopsite.example/fs/preorder_policy_mobile", viewPreOrderBinding!!.tvPreOrder.text.toString())
                                    )
                                }
                            }

                            viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(presellPhases[0].price)
                            viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(presellPhases[1].price)
                            viewPreOrderBinding?.tvOff3?.text = getEarlyBirdDiscount(presellPhases[2].price)

                            // Within phase 1 the bar starts at about 0.267 and is computed only
                            // after more than 8 orders. For example, 27 orders with a phase end of
                            // 30 gives 27 / 30 / 3 = 0.3, which is 324 px of 1080.
                            if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[0].endOrderNum) {
                                var progress: Float = 0.26666668f
                                viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black))
                                //大于8 响应增加
                                if (productViewModule!!.productEntity?.promotion!!.orderNum > 8) {
                                    progress = (productViewModule!!.productEntity?.promotion!!.orderNum * 1.0f / presellPhases[0].endOrderNum) * 1.0f / 3.0f
                                }
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()
                            } else if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[1].endOrderNum) {
                                // The second phase fills the middle third. For example, orderNum
                                // 30 with phase ends 10 and 50 gives (30 - 10) / (50 - 10) / 3 +
                                // 0.3333 = 0.5, which is 540 px of 1080.
                                val progress =
                                    ((productViewModule!!.productEntity?.promotion!!.orderNum - presellPhases[0].endOrderNum) * 1.0f / (presellPhases[1].endOrderNum - presellPhases[0].endOrderNum)) * 1.0f / 3.0f + 0.33333334f
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()

                                viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black))
                            } else {
                                // This branch covers any orderNum at or past the phase-2 end and
                                // fills the last third from 2/3, measured from the phase-2 end and
                                // capped at the phase-3 end.
                                val progress =
                                    ((productViewModule!!.productEntity?.promotion!!.orderNum - presellPhases[1].endOrderNum) * 1.0f / (presellPhases[2].endOrderNum - presellPhases[1].endOrderNum)).coerceAtMost(1.0f) * 1.0f / 3.0f + 0.6666667f
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()

                                viewPreOrderBinding?.tvOff3?.setTextColor(context!!.resources.getColor(R.color.black))
                            }

                            viewPreOrderBinding?.tvPreOrderTime?.text = productViewModule!!.productEntity?.promotionStartTime + "-" + productViewModule!!.productEntity?.promotionEndTime
                            viewPreOrderBinding?.tvShipTime?.text = productViewModule!!.productEntity?.promotionShipTime

                        }
                        // Two phases hide the third column, and the bar uses its own rules.
                        if (presellPhases.size == 2) {
                            viewPreOrderBinding?.tvNum2?.setText((presellPhases[0].endOrderNum).toString())
                            viewPreOrderBinding?.tvNum3?.setText(presellPhases[1].endOrderNum.toString())
                            viewPreOrderBinding?.tvRules?.setOnClickListener {
                                if (context !== null) {
                                    context?.startActivity(
                                        WebActivity.navigator(context!!, "https://www.shopsite.example/fs/preorder_policy_mobile", viewPreOrderBinding!!.tvPreOrder.text.toString())
                                    )
                                }
                            }
                            viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(presellPhases[0].price)
                            viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(presellPhases[1].price)
                            viewPreOrderBinding?.sp01?.visibility = View.GONE
                            viewPreOrderBinding?.tvNum4?.visibility = View.GONE
                            viewPreOrderBinding?.tvOff3?.visibility = View.GONE

                            if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[0].endOrderNum) {
                                var progress = 0.26666668f
                                viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black))
                                //大于8 响应增加
                                if (productViewModule!!.productEntity?.promotion!!.orderNum > 8) {
                                    // Above 8 orders, 0.33 is added to the phase-1 share. For
                                    // example, 15 of 30 orders gives 15 / 30 / 3 + 0.33, about
                                    // 0.497.
                                    progress = (productViewModule!!.productEntity?.promotion!!.orderNum * 1.0f / presellPhases[0].endOrderNum) * 1.0f / 3.0f + 0.33f
                                }
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()
                            } else if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[1].endOrderNum) {
                                val orderNum = productViewModule!!.productEntity?.promotion!!.orderNum
                                val endOrderNum = presellPhases[1].endOrderNum
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * 0.8).toInt()

                                viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black))
                            }

                            viewPreOrderBinding?.tvPreOrderTime?.text = productViewModule!!.productEntity?.promotionStartTime + "-" + productViewModule!!.productEntity?.promotionEndTime
                            viewPreOrderBinding?.tvShipTime?.text = productViewModule!!.productEntity?.promotionShipTime
                        }
                    }
                }
            } else {
                // With no promotion running, both countdown blocks hide and the activity hides its
                // strip on -1.
                if (headBinding!!.vsFlash.isInflated()) {
                    flashDealView?.visibility = View.GONE
                }
                if (headBinding!!.vsPre.isInflated()) {
                    viewPreOrderBinding?.root?.visibility = View.GONE
                }
                onVariantSelectListener?.onPromotionSwitch(-1)
            }
        }

        /**
         * Returns the percentage off the product's max price, rounded to the nearest integer. For
         * example, a max of 50.00 and a phase price of 35.00 give (50 - 35) / 50 x 100 = 30, shown
         * as "30% OFF".
         */
        private fun getEarlyBirdDiscount(price: PriceEntity): String {
            val maxPrice = productViewModule?.productEntity?.maxPrice()?.amount!!.toFloat()
            return Math.round((maxPrice - price.amount.toFloat()) / maxPrice * 100).toString() + "% OFF"
        }

        /**
         * Turns the typed quantity into num and the field's text. Empty or 0 becomes 1. Text that
         * does not parse as an Int, such as an overflowing number, counts as Int.MAX_VALUE and is
         * then capped. For example, typing 15 with a domestic inventory of 12 writes 12 and shows
         * "Only 12 left". Capping rewrites the field, and num keeps the typed value until that
         * text is handled again.
         */
        internal fun handlerNum(string: String?) {
            if (TextUtils.isEmpty(string)) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                this.num = 1
                return
            }
            val numInt = string!!.toIntOrNull() ?: Int.MAX_VALUE
            // Zero is rejected here; negative values reach the num < 1 check below.
            if (numInt == 0) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                this.num = 1
                return
            }
            num = numInt

            //inventory
            if (currentVariant == null) {
                return
            }
            // Domestic variants are capped at the warehouse inventory. Auto-inventory products are
            // capped at the variant inventory. All others are capped at 10000.
            if (currentVariant!!.domesticDelivery.enabled) {
                if (num > currentVariant!!.domesticDelivery.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty
                            .setText(currentVariant!!.domesticDelivery.inventory.toString())
                    headBinding!!.includeVariantSelect
                            .etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
                    headBinding!!.includeVariantSelect.tvNumLeft.text = "Only " + currentVariant!!.domesticDelivery.inventory.toString() + " left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                }
                return
            }
            if (productViewModule!!.productEntity!!.isAutoInventory && num > currentVariant!!.inventory) {
                headBinding!!.includeVariantSelect.etProductQty
                        .setText(currentVariant!!.inventory.toString())
                headBinding!!.includeVariantSelect
                        .etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
                headBinding!!.includeVariantSelect.tvNumLeft.text = "Only " + currentVariant!!.inventory.toString() + " left"
                headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
            } else {
                //不控制库存时最多10000件
                headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                // Selection 5 puts the cursor after the five digits of 10000.
                if (num > 10000) {
                    num = 10000
                    headBinding!!.includeVariantSelect.etProductQty.setText(num.toString() + "")
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(5)
                    return
                }
            }

            if (num < 1) {
                headBinding!!.includeVariantSelect.etProductQty.setText("1")
                headBinding!!.includeVariantSelect.etProductQty.setSelection(1)
            } else {
                headBinding!!.includeVariantSelect.etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
            }
        }

        /**
         * The count does not go below 1.
         */
        internal fun desCount() {
            if (num == 1) {
                return
            }
            num--
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString() + "")
        }

        /**
         * No cap is applied here.
         */
        internal fun addCount() {
            num++
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString() + "")
        }

        /**
         * Rebuilds the colour swatches on every call, but builds the size chips only when flexSize
         * holds at most one child. With sizes, it selects the first in-stock variant through
         * switchSize. Otherwise it selects the first variant, sets the header buttons and the
         * shipping row directly, and tells the activity.
         */
        private fun displayVariants() {
            if (headBinding != null && productViewModule != null) {
                //清理数据
                headBinding!!.includeVariantSelect.flexColor.removeAllViews()
                if (variantColors != null) {
                    if (variantColors!!.size > 0) {
                        var layoutWidth = 0
                        var layoutHeight = 0
                        val config = BaseApplication.mSession.appConfig
                        // Swatches use the x82 width. The height follows the app's aspect ratio
                        // when one is set, else the x110 dimension. For example, 82 px at ratio
                        // 0.75 gives 109 px.
                        if (config == null || config.aspectRatio == 0.0) {
                            layoutWidth = context!!.resources.getDimension(R.dimen.x82).toInt()
                            layoutHeight = context!!.resources.getDimension(R.dimen.x110).toInt()
                        } else {
                            layoutWidth = context!!.resources.getDimension(R.dimen.x82).toInt()
                            layoutHeight = (layoutWidth / config.aspectRatio).toInt()
                        }
                        var itemParams = FlexboxLayout.LayoutParams(layoutWidth, layoutHeight)

                        var colorIndex = 0
                        for (color in variantColors!!) {
                            val imgColor = createColorView(colorIndex)
                            imgColor.layoutParams = itemParams

                            // The swatch at currentIndex is highlighted and names its colour, with
                            // the theme appended when there is one.
                            if (currentIndex == colorIndex) {
                                if (!com.garrivan.domain.utils.TextUtils.isEmpty(productViewModule!!.productEntity.theme)) {
                                    headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,"${productViewModule!!.productEntity.variants!![0].color}-${productViewModule!!.productEntity.theme}")
                                } else {
                                    headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color)
                                }
                                imgColor.setBackgroundResource(R.color.color_e64545)
                            }
                            Glide.with(context!!)
                                    .load(UrlMapper.getSmallImage(color))
                                    .into(imgColor)
                            headBinding!!.includeVariantSelect.flexColor.addView(imgColor)
                            colorIndex++
                        }
                    }
                }



                if (sizes == null) {
                    sizes = productViewModule?.productEntity?.allVariantSize()
                }

                val sizeCounts =  headBinding!!.includeVariantSelect.flexSize.childCount

                // switchSize treats flexSize's last child as something other than a chip, so at
                // most one child means no chips have been added yet.
                if (sizes != null && sizeCounts <= 1) {
                    val layoutHeight = context!!.resources.getDimension(R.dimen.x60).toInt()
                    val itemParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, layoutHeight)
                    var sizeIndex = 0;
                    for (size in sizes!!) {
                        val textView = createSizeView(sizeIndex)
                        textView.text = size
                        textView.layoutParams = itemParams
                        headBinding?.includeVariantSelect?.flexSize?.addView(textView, sizeIndex)
                        sizeIndex++
                    }
                    // Picks the first in-stock variant by index, treating the chip index and the
                    // variant index as the same. If no variant has stock, nothing is selected
                    // here.
                    val sizeCount = productViewModule!!.productEntity.variants?.size!!.minus(1)
                    if (sizeCount >= 0) {
                        for (index in 0..sizeCount) {
                            if (productViewModule!!.productEntity.variants?.get(index)!!.hasInventory()) {
                                currentSizeIndex = index;
                                switchSize(currentSizeIndex)
                                break;
                            } else {
                                if (index == sizeCount)
                                    break
                            }
                        }
                    }
                } else {
                    // This branch also runs on a rebind when chips already exist, and then resets
                    // the selection to the first variant.
                    if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants!!.size > 0) {
                        currentVariant = productViewModule!!.productEntity.variants!![0]
                        if (onVariantSelectListener != null) {
                            onVariantSelectListener!!.onVariantSelect(currentVariant)
                        }
                        if (currentVariant != null && (productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory())) {
                            headBinding!!.btBuy.isEnabled = true
                            headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                            headBinding!!.btBuy.setText(context!!.resources.getString(R.string.buy_now))
                            headBinding!!.btAddToCart.setBackgroundResource(R.color.color_333333)
                            headBinding!!.btAddToCart.isEnabled = true
                        } else {
                            headBinding!!.btBuy.setText(context!!.resources.getString(R.string.arrival_notice))
                            headBinding!!.btAddToCart.setBackgroundResource(R.color.color_cacaca)
                            headBinding!!.btAddToCart.isEnabled = false
                            // A cached variant id means a notice was already requested, so Buy
                            // stays grey.
                            if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                                headBinding!!.btBuy.isEnabled = true
                                headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                            } else {
                                headBinding!!.btBuy.isEnabled = false
                                headBinding!!.btBuy.setBackgroundResource(R.color.color_cacaca)
                            }
                        }
                        selectWareHouse(currentVariant)
                    }
                }
            }
        }

        /**
         * 配送
         */
        private fun selectWareHouse(variant: VariantEntity?) {
            // Shows the domestic-delivery message and icon for variants that have them. A variant
            // without domesticDelivery uses the product's free-shipping message instead.
            if (variant == null) {
                headBinding!!.llShippingPromotion.visibility = View.GONE
                return
            }
            if (variant.domesticDelivery != null) {
                headBinding!!.llShippingPromotion.visibility = View.GONE
                // 包邮信息
                if (!TextUtils.isEmpty(variant.domesticDelivery!!.message)) {
                    headBinding!!.tvFreeShipping.text = Html.fromHtml(variant.domesticDelivery!!.message)
                    headBinding!!.tvFreeShipping.movementMethod = object : TextViewLinkHandler() {
                        public override fun onLinkClick(url: String) {
                            DeepLinkUtils.getInstance().deepLink(context, url)
                        }
                    }
                    headBinding!!.tvFreeShipping.visibility = View.VISIBLE
                    headBinding!!.llShippingPromotion.visibility = View.VISIBLE
                } else {
                    headBinding!!.llShippingPromotion.visibility = View.GONE
                    headBinding!!.tvFreeShipping.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(variant.domesticDelivery!!.icon)) {
                    headBinding!!.ivPlane.visibility = View.VISIBLE
                    val layoutParams = headBinding!!.ivPlane.layoutParams as LinearLayout.LayoutParams
                    // For delivery the icon is widened to x112. Glide failures are ignored.
                    layoutParams.width = context!!.resources.getDimension(R.dimen.x112).toInt()
                    headBinding!!.ivPlane.layoutParams = layoutParams
                    try {
                        Glide.with(context!!).load(variant.domesticDelivery!!.icon).into(headBinding!!.ivPlane)
                    } catch (e: Exception) {
                    }
                    headBinding!!.ivPlane.visibility = View.VISIBLE
                } else {
                    headBinding!!.ivPlane.visibility = View.GONE
                }
            } else
                mapperFreeShipping()
        }

        /**
         * 包邮逻辑处理
         */
        private fun mapperFreeShipping() {
            // Free shipping shows message M1080 and its image at a square x50 size. If the message
            // is missing, the row keeps its earlier visibility.
            if (productViewModule!!.isFreeShipping()) {
                val entity = BaseApplication.mSession.allMessages["M1080"]
                if (entity != null) {
                    headBinding!!.tvFreeShipping.text = Html.fromHtml(entity.message)
                    headBinding!!.tvFreeShipping.movementMethod = object : TextViewLinkHandler() {
                        public override fun onLinkClick(url: String) {
                            DeepLinkUtils.getInstance().deepLink(context, url)
                        }
                    }
                    if (!TextUtils.isEmpty(entity.imageUrl)) {
                        headBinding!!.ivPlane.visibility = View.VISIBLE
                        val layoutParams = headBinding!!.ivPlane.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = context!!.resources.getDimension(R.dimen.x50).toInt()
                        layoutParams.height = layoutParams.width
                        headBinding!!.ivPlane.layoutParams = layoutParams
                        try {
                            Glide.with(context!!).load(entity.imageUrl).into(headBinding!!.ivPlane)
                        } catch (e: Exception) {
                        }
                    } else {
                        headBinding!!.ivPlane.visibility = View.GONE
                    }
                    headBinding!!.tvFreeShipping.visibility = View.VISIBLE
                    headBinding!!.llShippingPromotion.visibility = View.VISIBLE
                }
            } else {
                headBinding!!.llShippingPromotion.visibility = View.GONE
            }
        }

        /**
         * The chip's text size reuses the x9 dimension's pixel value as sp, and the side padding
         * is three times that value. A click calls switchSize with isCheckedSize true, so the
         * labels are not reset to the raw sizes.
         */
        private fun createSizeView(index: Int): TextView {
            val textView = TextView(context)
            textView.setBackgroundResource(R.drawable.bg_black_rect2)
            val size = context!!.resources.getDimension(R.dimen.x9).toInt()
            textView.textSize = size.toFloat()
            textView.setTextColor(context!!.resources.getColor(R.color.black))
            textView.gravity = Gravity.CENTER
            textView.setPadding(3 * size, 0, 3 * size, 0)
            textView.setOnClickListener { switchSize(index, true) }
            return textView
        }

        /**
         * The 3-px padding lets the selected swatch's background show as a border around the
         * image. A click selects the product at the same index.
         */
        private fun createColorView(index: Int): ImageView {
            val imageView = ImageView(context)
            imageView.setPadding(3, 3, 3, 3)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setOnClickListener { switchColor(index) }
            return imageView
        }

        /**
         * Makes the product at index current. It updates the view module's entity, the SKU, the
         * name and the swatch highlight. It then reselects a size, keeping the earlier index when
         * it still exists, and relabels the chips for the current country; with no sizes it
         * selects the first variant directly. Finally it refreshes the image row, the promotion
         * area and the model info.
         */
        private fun switchColor(index: Int){
            currentIndex = index
            // defaultSizes belongs to the previous colour. Clearing it makes changeSizeChart
            // rebuild the list from the new variants.
            defaultSizes.clear()
            productViewModule!!.productEntity=productDetail!!.products[currentIndex]
            headBinding?.tvSku!!.text="SKU: ${productDetail!!.products[currentIndex].parentSku}"
            headBinding?.tvName!!.text=productDetail!!.products[currentIndex].name
            val childCount = headBinding!!.includeVariantSelect.flexColor.childCount
            for (i in 0 until childCount) {
                val view = headBinding!!.includeVariantSelect.flexColor.getChildAt(i) as ImageView
                if (currentIndex == i){
                    view.setBackgroundResource(R.color.color_e64545)
                    if (!TextUtils.isEmpty(productViewModule!!.productEntity.theme)){
                        headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color+"-"+productViewModule!!.productEntity.theme)
                    }else{
                        headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color)
                    }
                    sizes = productViewModule?.productEntity?.allVariantSize()
                    sizes?.apply {
                        // An index past the new size list falls back to 0; for example, index 4
                        // with three sizes becomes 0. An index of -1 passes through, and
                        // switchSize then selects no variant.
                        if (currentSizeIndex > this.size - 1){
                            currentSizeIndex = 0
                        }
                        switchSize(currentSizeIndex)
                        // The chips are relabelled for the size country in use, as bind() does.
                        productViewModule!!.productEntity.sizeChart2?.let { changeSizeChart(it.supportCountries.indexOf(sizeCountry ?: it.defaultCountry)) }
                    }?: run {
                        // No sizes to pick from: select the first variant directly
                        if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants!!.size > 0){
                            currentVariant = productViewModule!!.productEntity.variants!![0]
                            onVariantSelectListener?.onVariantSelect(currentVariant)


                            // Not buyable: offer an arrival notice unless one was already requested for this variant
                            if (currentVariant == null || productViewModule?.productEntity == null || productViewModule!!.productEntity.status != 1 || !currentVariant!!.hasInventory()){
                                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                                headBinding?.btAddToCart!!.isEnabled=false
                                if (ACache.get(context).getAsString(currentVariant!!.id) != null){
                                    headBinding?.btBuy!!.isEnabled = false
                                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                                }else{
                                    headBinding?.btBuy!!.isEnabled = true
                                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                }
                            }else{
                                headBinding?.btBuy!!.isEnabled = true
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                                headBinding?.btAddToCart!!.isEnabled=true
                            }
                            selectWareHouse(currentVariant)
                            // This is the adapter's own updatePrice for the header, not the
                            // activity's.
                            updatePrice(currentVariant)

                        }


                    }


                }else{
                    view.setBackgroundResource(R.color.white)
                }

            }
            // Position 0 holds the pictures, which are refreshed after the new product entity is set.
            notifyItemChanged(0)
            handlerPromotion()
            swipeModelInfo()

        }

        /**
         * Shows the model-stature row only when the product has that data. A click hands the data
         * to the activity's bottom dialog.
         */
        private fun swipeModelInfo(){
            val model_stature = productViewModule?.productEntity?.modelStature
            model_stature?.apply {
                headBinding!!.viewModel.root.visibility = View.VISIBLE
                headBinding!!.viewModel.root.setOnClickListener {
                    onVariantSelectListener!!.showModelStature(this)
                }
            }?: run {
                headBinding!!.viewModel.root.visibility = View.GONE
            }
        }



        /**
         * Writes the header prices and the discount text from the variant. The discount shows only
         * when the view module reports a promotion.
         */
        private fun updatePrice(currentVariant: VariantEntity?){
            headBinding!!.tvMaxPrice.text = currentVariant?.maxPrice().toString()
            headBinding!!.tvMinPrice.text = currentVariant?.minPrice().toString()
            headBinding!!.tvDiscount.text = currentVariant?.discount2
            if (productViewModule?.hasPromotion() == true){
                headBinding!!.tvDiscount.visibility = View.VISIBLE
            }else{
                headBinding!!.tvDiscount.visibility = View.GONE
            }


        }

        /**
         * Selects the variant at index. With sizes, it first makes the chip count match the size
         * list, highlights chip index, rewrites labels to the raw sizes unless isCheckedSize is
         * true, and sets up the country popup. It then selects variants[index] and updates the
         * buttons, shipping, price and size note. Without sizes, it selects variants[0] the same
         * way. An index of -1 stops after the chip work.
         */
        @SuppressLint("SetTextI18n")
        private fun switchSize(index: Int, isCheckedSize: Boolean = false) {
            if (sizes == null) {
                currentVariant = productViewModule!!.productEntity.variants[0]
                if (onVariantSelectListener != null) {
                    onVariantSelectListener!!.onVariantSelect(currentVariant)
                }
                if (currentVariant != null) {
                    val productEntity = productViewModule?.productEntity
                    if (productEntity != null) {
                        if (productEntity.status == 1) {
                            if (currentVariant!!.hasInventory()) {
                                headBinding?.btBuy!!.isEnabled = true
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                headBinding?.btBuy!!.setText(
                                    context!!.resources.getString(
                                        R.string.buy_now
                                    )
                                )
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                                headBinding?.btAddToCart!!.isEnabled = true
                                updatePrice(currentVariant)
                                selectWareHouse(currentVariant)
                                return
                            }
                        }
                    }
                }
                //切换size 商品下架

                headBinding?.btBuy!!.setText(context!!.resources.getString(R.string.arrival_notice))

                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)

                headBinding?.btAddToCart!!.isEnabled = false


                val mCache = ACache.get(context)

                val any = mCache.getAsString(this.currentVariant!!.id)

                if (any == null) {
                    headBinding?.btBuy!!.isEnabled = true

                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                } else {
                    headBinding?.btBuy!!.isEnabled = false
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                }


                updatePrice(currentVariant)

                selectWareHouse(currentVariant)

                return
            }
            val childCount = headBinding?.includeVariantSelect?.flexSize?.childCount!!
            // Chips are children 0 to childCount - 2, and the last child stays. For example, 5
            // children (4 chips) with 3 sizes removes 1 view at index 3. With 6 sizes, chips are
            // added at indexes 4 and 5.
            if (childCount - 1 > sizes!!.size) {
                headBinding?.includeVariantSelect?.flexSize?.removeViews(
                    sizes!!.size,
                    childCount - 1 - sizes!!.size
                )
            } else {
                val dimension = context!!.resources.getDimension(R.dimen.x60)
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dimension.toInt()
                )
                for (i in childCount - 1 until sizes!!.size) {
                    val v = createSizeView(i)

                    v.layoutParams = layoutParams
                    headBinding?.includeVariantSelect?.flexSize?.addView(v, i)
                }
            }
            val childCount1 = headBinding?.includeVariantSelect?.flexSize?.childCount!!
            if (childCount1 - 2 >= 0) {
                for (i in 0..childCount1 - 2) {
                    val child = headBinding?.includeVariantSelect?.flexSize?.getChildAt(i)
                    val textView = child as TextView
                    // Selected and unselected chips share a text colour and differ only in
                    // background.
                    if (i == index) {
                        textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
                        textView.setBackgroundResource(R.drawable.bg_rect_black)
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_black_rect2)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    }
                    // Clicks pass isCheckedSize true, so the country-specific labels that
                    // changeSizeChart wrote stay in place.
                    if (!isCheckedSize) {
                        textView.text = sizes!!.get(i)
                    }
                }

            }
            if (productViewModule!!.productEntity.sizeChart2 != null) {

                val list = productViewModule!!.productEntity.sizeChart2.supportCountries
                // This local is the default country's position. It shadows the parameter only
                // inside this if block; currentSizeIndex below still receives the chip index.
                val index =
                    list.indexOf(productViewModule!!.productEntity.sizeChart2.defaultCountry)

                // The popup is built once; later calls swap its adapter, and bind() gives each head row
                // its label and anchor. The click handler keeps reading labels from the list captured
                // when the popup was first built.
                if (sizePopWindow == null) {
                    sizePopWindow = ListPopupWindow(context)
                    sizePopWindow?.setAdapter(
                        ArrayAdapter(
                            context,
                            android.R.layout.simple_list_item_1, list
                        )
                    )
                    sizePopWindow?.isModal = true
                    sizePopWindow?.width =
                        context!!.resources.getDimension(R.dimen.x200).toInt()
                    sizePopWindow?.anchorView = headBinding?.includeVariantSelect?.tvSize
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sizePopWindow?.setDropDownGravity(Gravity.BOTTOM)
                    }
                    headBinding?.includeVariantSelect?.tvSize?.text =
                        context!!.resources.getString(R.string.size) + "(" + productViewModule!!.productEntity.sizeChart2.defaultCountry + ")"

                    sizePopWindow?.setOnItemClickListener(
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            sizeCountry = list.get(position)
                            headBinding?.includeVariantSelect?.tvSize?.text =
                                context!!.resources.getString(R.string.size) + "(" + list.get(
                                    position
                                ) + ")"
                            changeSizeChart(position)
                        })
                    // On the first build the chips are relabelled for the default country.
                    changeSizeChart(index)
                } else {
                    sizePopWindow?.setAdapter(
                        ArrayAdapter(
                            context,
                            android.R.layout.simple_list_item_1, list
                        )
                    )
                }
            } else {
                // Without a size chart, the label loses its drawables and shows only the plain
                // size text.
                headBinding?.includeVariantSelect?.tvSize?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                headBinding?.includeVariantSelect?.tvSize?.text =
                    context!!.resources.getString(R.string.size)
            }


            currentSizeIndex = index

            if (currentSizeIndex == -1) {
                return
            }
            // The chip index is used directly as the variant index.
            currentVariant = productViewModule!!.productEntity.variants[currentSizeIndex]
            if (onVariantSelectListener != null) {
                onVariantSelectListener!!.onVariantSelect(currentVariant)
            }
            if (currentVariant != null) {
                val productEntity = productViewModule?.productEntity
                if (productEntity != null) {
                    if (productEntity.status == 1) {
                        if (currentVariant!!.hasInventory()) {
                            headBinding?.btBuy!!.isEnabled = true
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                            headBinding?.btBuy!!.setText(
                                context!!.resources.getString(
                                    R.string.buy_now
                                )
                            )
                            headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                            headBinding?.btAddToCart!!.isEnabled = true

                            selectWareHouse(currentVariant)

                            updatePrice(currentVariant)

                            updateSizeDec(currentVariant)
                            return
                        }
                    }
                }
            }
            //没有库存

            headBinding?.btBuy!!.setText(context!!.resources.getString(R.string.arrival_notice))

            headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)

            headBinding?.btAddToCart!!.isEnabled = false


            var Cache = ACache.get(context)

            val cacheData = Cache.getAsString(currentVariant!!.id)

            if (cacheData == null) {
                headBinding?.btBuy!!.isEnabled = true

                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
            } else {
                headBinding?.btBuy!!.isEnabled = false

                headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
            }

            selectWareHouse(currentVariant)

            updatePrice(currentVariant)

            updateSizeDec(currentVariant)
        }

        /**
         * Stops the header countdowns using the keys that handlerPromotion started them with. The
         * activity calls this in onDestroy.
         */
        fun closeTimeCountDown(){
            // 关闭预售倒计时
            if(cv_pre != null){
                cv_pre?.stop("timer_pre")
            }
            // 关闭闪售倒计时
            if(cv_sale != null){
                cv_sale?.stop("timer_flash_deal")
            }
        }

        /**
         * Each bind builds a new image adapter, so switching colour swaps the pictures; nothing
         * changes when the module has no main images. The pager height is the screen width divided
         * by the app's aspect ratio, else 4:3 portrait. For example, a 1080-px screen with ratio
         * 0.75 gives 1440 px, the same as the fallback 1080 x 4 / 3.
         */
        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                if (productViewModule?.productMainImages != null) {
                    imageAdapter = ProductImageAdapter(productViewModule?.productMainImages, context,
                            productViewModule?.productOrginalMainImages,
                            productViewModule?.videoUrl()
                    )
                    binding.vpProductImage.adapter = imageAdapter
                    if (BaseApplication.mSession.appConfig != null) {
                        var layoutParams = binding.vpProductImage.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                            layoutParams.height = (ScreenUtils.getScreenWidth().toDouble() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                        } else {
                            layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()

                        }
                        binding.vpProductImage.layoutParams = layoutParams
                    } else {
                        var layoutParams = binding.vpProductImage.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()
                        binding.vpProductImage.layoutParams = layoutParams
                    }

                    binding.executePendingBindings()
                }
            }
        }

        /**
         * Shows the variant's description under the sizes, or hides that line when the description
         * is empty.
         */
        private fun updateSizeDec(variant: VariantEntity?) {
            if(variant == null){
                return
            }

            if(!com.garrivan.domain.utils.TextUtils.isEmpty(variant.description)){
                headBinding!!.includeVariantSelect.tvSizeDec.text = variant.description
                headBinding!!.includeVariantSelect.tvSizeDec.visibility = View.VISIBLE
            }else{
                headBinding!!.includeVariantSelect.tvSizeDec.visibility = View.GONE
            }
        }

        private fun swipeDescription(position:Int){
        }

        /**
         * Relabels each size chip with the size for the chosen country. For each default size it
         * looks for a group in countryAndSizesList that contains the size, then writes that
         * group's entry for the country to the chip at the same index. A size with no match keeps
         * its label.
         */
        private fun changeSizeChart(position: Int) {
            if(productViewModule!!.productEntity.sizeChart2 == null) {
                return
            }

            if (sizePopWindow != null) {
                sizePopWindow?.dismiss()
            }

            // position must be a valid index into supportCountries, so callers' indexOf must find
            // the country.
            val country = productViewModule!!.productEntity.sizeChart2.supportCountries[position]
            // Built only once per colour: distinct variant sizes in first-seen order. For example,
            // variants S, M, S, L give [S, M, L].
            if(defaultSizes.isEmpty()) {
                productViewModule!!.productEntity!!.variants.forEach {
                    if(defaultSizes.contains(it.size).not()) {
                        defaultSizes.add(it.size)
                    }
                }
            }

            // For each default size, show the matching size of the selected country
            defaultSizes.forEachIndexed { index, size ->
                for (countrySizes in productViewModule!!.productEntity.sizeChart2.countryAndSizesList) {
                    var find = false
                    for (sizeItem in countrySizes) {
                        if (sizeItem.size.equals(size)) {
                            for (countrySize in countrySizes) {
                                if (countrySize.country.equals(country)) {
                                    find = true
                                    (headBinding!!.includeVariantSelect.flexSize.getChildAt(index) as TextView).text = countrySize.size
                                    break
                                }
                            }
                            if (find) {
                                break
                            }
                        }
                    }

                    if(find) {
                        break
                    }
                }
            }
        }

        // 0: loading, 1: no more data
        fun setFooterStatus(status: Int) {
            // Other status values change nothing.
            when (status) {
                0 -> {
                    reFreshStatus = 0
                    if (footerViewHolder != null) {
                        footerViewHolder?.pb_load?.visibility = View.VISIBLE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder?.tv_no_data?.visibility = View.GONE
                    }
                }

                1 -> {
                    reFreshStatus = 1
                    if (footerViewHolder != null) {
                        footerViewHolder?.pb_load?.visibility = View.GONE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * The header row. Its bind() fills everything from the adapter's shared state, so a rebind
         * redraws the header for the current product and variant.
         */
        inner class HeadViewHolder(var binding: ProductHeadViewBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Gives the listener objects created with this holder access to the outer adapter.
             */
            val adapter get() = this@ProductAdapter
            // Fills the product header, variant, buy button, size chart and promotion views, and wires their clicks.
            fun bind() {
                if (productViewModule == null)
                    return
                // binding.product feeds the data-bound layout, and executePendingBindings at the
                // end applies it at once.
                binding.product = productViewModule
                // A different binding object has not had its comments filled, so the flag resets
                // before headBinding moves to it.
                if (headBinding !== binding) hasUpdateComments = false
                headBinding = binding
                // Reviews that arrived before this row was bound (a new row, or one rebound in
                // another holder) are shown now.
                if (!hasUpdateComments) commentEntity?.let { setCommentEntity(it) }
                // displayVariants must run after headBinding is set, because it writes through
                // headBinding.
                displayVariants()
                // Each bound row shows the size country in use (the one last picked, else the default),
                // in its chips too, and the size popup opens under its label.
                productViewModule!!.productEntity.sizeChart2?.let {
                    val country = sizeCountry ?: it.defaultCountry
                    binding.includeVariantSelect.tvSize.text = context!!.resources.getString(R.string.size) + "(" + country + ")"
                    sizePopWindow?.anchorView = binding.includeVariantSelect.tvSize
                    changeSizeChart(it.supportCountries.indexOf(country))
                }
                handlerPromotion()

                if (productViewModule!!.productEntity.instalments != null && productViewModule!!.productEntity.instalments.href != null && productViewModule!!.productEntity.instalments.text != null) {
                    headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    headBinding!!.linerAging.visibility = View.VISIBLE
                    headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                    Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
                    headBinding!!.tvAging.visibility = View.VISIBLE
                    headBinding!!.linerAging.setOnClickListener(LinerAgingClickListener(this@HeadViewHolder))
                } else {
                    headBinding!!.tvAging.visibility = View.GONE
                    headBinding!!.linerAging.visibility = View.GONE
                }

                binding.tvSave.text = context!!.getString(R.string.save)
                // With currentIndex -1, the SKU keeps whatever the layout's binding shows.
                if (currentIndex != -1) {
                    headBinding?.tvSku!!.text = "SKU: " + productDetail!!.products[currentIndex].parentSku
                }
                headBinding?.imgCopy!!.setOnClickListener(CopyClickListener(this@HeadViewHolder))
                if (currentVariant != null && productViewModule?.productEntity != null) {
                    if (productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                        headBinding?.btBuy!!.isEnabled = true
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    } else {
                        // The cached value is the variant id itself, so a match means an arrival
                        // notice was already requested.
                        val productId = ACache.get(context).getAsString(currentVariant!!.id)
                        if (productId != null && productId == currentVariant!!.id) {
                            headBinding?.btBuy!!.isEnabled = false
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                        }else{
                            headBinding?.btBuy!!.isEnabled = true
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                        }
                    }
                }else{
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                }
                binding.llSave.setOnClickListener(SaveClickListener(this@HeadViewHolder))
                if (!TextUtils.isEmpty(productViewModule!!.productEntity.sizeChart)) {
                    binding.includeVariantSelect.tvSizeChart01.visibility = View.VISIBLE
                    binding.includeVariantSelect.ivSizechat.visibility = View.VISIBLE
                    binding.includeVariantSelect.tvSizeChart01.setOnClickListener(SizeChartClickListener(this@HeadViewHolder))
                } else {
                    headBinding!!.includeVariantSelect.tvSizeChart01.visibility = View.GONE
                    headBinding!!.includeVariantSelect.ivSizechat.visibility = View.GONE
                }
                headBinding!!.rlSizeChart.setOnClickListener(SizeChartRowClickListener(this@HeadViewHolder))

                if (productViewModule!!.productEntity == null ||
                        productViewModule!!.productEntity.combinatorialPromotion == null ||
                        !(productViewModule!!.productEntity.combinatorialPromotion.enabled)) {
                    headBinding?.relativeButFree!!.visibility = View.GONE
                } else {
                    headBinding?.relativeButFree!!.visibility = View.VISIBLE
                    headBinding?.tvFreeBuy!!.text = productViewModule!!.productEntity.combinatorialPromotion.title
                    headBinding?.relativeButFree!!.setOnClickListener(FreeBuyClickListener(this@HeadViewHolder))
                    headBinding?.imgFree!!.setOnClickListener(FreeImageClickListener(this@HeadViewHolder))
                }

                binding.rlDescription.setOnClickListener(DescriptionClickListener(this@HeadViewHolder))
                binding.llShare.setOnClickListener(ShareClickListener(this@HeadViewHolder))
                binding.includeVariantSelect.ibAdd.setOnClickListener(AddClickListener(this@HeadViewHolder))
                binding.includeVariantSelect.ibDes.setOnClickListener(DesClickListener(this@HeadViewHolder))
                // The field shows num first. skipInitialValue keeps this write from being handled
                // as if the user had typed it.
                binding.includeVariantSelect.etProductQty.setText(num.toString())
                // Disposing the old subscription stops the previous binding's field from still
                // feeding the consumer.
                qtyDisposable?.dispose()
                qtyDisposable = RxTextView.textChanges(binding.includeVariantSelect.etProductQty as TextView)
                        .skipInitialValue()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map(QtyTextMapper).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(QtyChangeConsumer(this@HeadViewHolder))
                binding.includeVariantSelect.etProductQty.setOnClickListener(QtyClickListener(this@HeadViewHolder))
                binding.rlReturnPolicy.setOnClickListener(ReturnPolicyClickListener(this@HeadViewHolder))
                binding.rlShippingInfo.setOnClickListener(ShippingInfoClickListener(this@HeadViewHolder))
                binding.btBuy.setOnClickListener(BuyClickListener(this@HeadViewHolder))
                binding.btAddToCart.setOnClickListener(AddToCartClickListener(this@HeadViewHolder))
                swipeModelInfo()
                binding.includeVariantSelect.tvSize.setOnClickListener(SizeClickListener(this@HeadViewHolder))
                binding.executePendingBindings()
            }
        }

        /**
         * Binds one related product, with the image size taken from the list view module. Opening
         * the product first clears the activity's selected variant with onVariantSelect(null) and
         * then calls onBuy.
         */
        inner class ItemProductViewHolder(var binding: ItemProductViewBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(productEntity: ProductEntity, position: Int) {
                val viewmodule = ProductListViewModule(productEntity)
                binding.product = viewmodule
                val ivimage =binding.ivProduct
                val lp = ivimage.layoutParams
                lp.width = viewmodule.itemWidth
                lp.height = viewmodule.itemHeight
                ivimage.layoutParams = lp

                binding.root.setOnClickListener {
                    onVariantSelectListener?.onVariantSelect(null)
                    onButtonClickListener?.onBuy(productEntity)
                }

                binding.ibLike.setOnClickListener {
                    // position is the adapter position, which is the data index plus 2. The like
                    // flag is the opposite of the current wishlist state.
                    onButtonClickListener?.onSave(position, productEntity.id, !viewmodule.isWishlist)
                }
                binding.ivBuy.setOnClickListener {
                    onVariantSelectListener?.onVariantSelect(null)
                    onButtonClickListener?.onBuy(productEntity)
                }
            }
        }

        /**
         * Holds the spinner and the no-more-data text that setFooterStatus toggles.
         */
        private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
            val tv_no_data: TextView
            val pb_load: ProgressBar

            init {
                tv_no_data = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
                pb_load = footer_view.findViewById<ProgressBar>(R.id.pb_load) as ProgressBar
            }
        }
    }
}
