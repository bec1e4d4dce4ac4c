package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    var currency: String? = null
    private var currentVariant: VariantEntity? = null
    private var firstOrder = false
    private var fromPage: String? = null
    var mAdapter: ProductAdapter? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var price: String? = null
    private var productDetailEntity: ProductDetailEntity? = null
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    private var productId: String? = null
    private var utm_campaign: String? = null
    private var utm_medium: String? = null
    private var utm_source: String? = null

    private fun initPromotionButton() {
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            // The button is shown only when this message exists; its image is loaded only when the
            // message is enabled, but the click handler is set either way.
            val message: MessageEntity? = BaseApplication.mSession.allMessages["M1068"]
            if (message == null) {
                findViewById<ImageButton>(R.id_2.ib_promotion).visibility = View.GONE
            } else {
                findViewById<ImageButton>(R.id_2.ib_promotion).visibility = View.VISIBLE
                if (message.enable) {
                    Glide.with(this).load(message.imageUrl).centerCrop().into(findViewById<ImageButton>(R.id_2.ib_promotion))
                }
                findViewById<ImageButton>(R.id_2.ib_promotion).setOnClickListener({
                    // When this message is enabled the lottery dialog opens and the return skips
                    // the deep link below.
                    if (BaseApplication.mSession.allMessages["M1220"] != null) {
                        if (BaseApplication.mSession.allMessages["M1220"]!!.enable) {
                            // The access token is appended only for a logged-in session.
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
            // Buy logs add_payment_info with PRODUCT_BUY; otherwise add_to_cart with ADD_TO_CART.
            if (isBuy) {
                eventName = AmazonEventName.PRODUCT_BUY
                mFirebaseAnalytics!!.logEvent("add_payment_info", params)
            } else {
                eventName = AmazonEventName.ADD_TO_CART
                mFirebaseAnalytics!!.logEvent("add_to_cart", params) // 添加sku到购物车
            }
            // Optional attributes are added only when present: utm_source, utm_campaign and
            // utm_medium go as info1, info2 and info3.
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

    private fun addToCart(isBuy: Boolean) {
        if (productDetailEntity == null || currentVariant == null) return
        // Only a product with status 1 and a variant in stock goes to the cart; otherwise the same
        // action requests an arrival notice, matching the arrival_notice label set in updatePrice.
        if (mAdapter?.productViewModule!!.productEntity.status == 1 && currentVariant!!.hasInventory()) {
            val num = mAdapter?.num

            //更新购物车数量在Item
            BaseApplication.mSession.shoppingCartItemCount = BaseApplication.mSession.shoppingCartItemCount + num!!
            findViewById<NotificationView>(R.id_2.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
            // Time-limited only while the clock has not run out and the product carries a
            // limited-time promotion.
            val isTimeLimit = !findViewById<ClockView2>(R.id_2.cv_product).timeOver && mAdapter?.productViewModule?.productEntity?.limitedTimePurchasePromotion != null
            //判断该产品是否是本土物流
            if (currentVariant!!.domesticDelivery.enabled) {
                // Domestic delivery also sends unifiedId, warehouse and country code; otherwise
                // these go as null.
                productDetailPresenter.productBuy(currentVariant!!.id, num!!, currentVariant!!.unifiedId, currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, isTimeLimit)
            } else {
                productDetailPresenter.productBuy(currentVariant!!.id, num!!, null, null, null, isBuy, isTimeLimit)
            }
            //-----------------------------------------------------------------------------加入购物车给appsflyer 埋点
            val eventValues = HashMap<String, Any?>()
            // All values are sent as strings; a null field becomes the text "null".
            eventValues.put(AFInAppEventParameterName.CONTENT_ID, "" + productId)
            eventValues.put(AFInAppEventParameterName.PRICE, "" + price)
            eventValues.put(AFInAppEventParameterName.CURRENCY, "" + currency)
            eventValues.put(AFInAppEventParameterName.QUANTITY, "" + num)
            AppsFlyerLib.getInstance().trackEvent(this@ProductActivity, AFInAppEventType.ADD_TO_CART, eventValues)

        } else {
            // An arrival notice needs a logged-in customer for the email; without login no request
            // is made.
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn()
                return
            }
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).productNotify(currentVariant!!.id, BaseApplication.mSession.customer.communicationEmail).enqueue(object : Callback<BaseResponse<*>> {
                override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                    Log.e("tag", "" + response)
                    UIUitls.showToast("Success")
                    // Key and value are both the variant id and the entry lives 60 * 60 * 24 =
                    // 86400 seconds (one day); updatePrice reads this key to keep the buy button
                    // disabled while the entry exists.
                    ACache.get(this@ProductActivity).put(currentVariant!!.id, currentVariant!!.id, 60 * 60 * 24) // 保存有货提醒数据到缓存
                    // Redraws the first adapter item so it reflects the new notice state.
                    mAdapter!!.notifyItemChanged(0)
                    findViewById<Button>(R.id_2.bt_buy).isEnabled = false
                    findViewById<Button>(R.id_2.bt_buy).setBackgroundResource(R.color.color_cacaca)
                }

                override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                    Log.e("tag", "" + t)
                }
            })
        }
    }

    //保存用户浏览足迹
    private fun saveRecentView(productId: String) {
        var viewedProducts = ACache.get(this).getAsObject("viewed_product") as ArrayList<String>?
        if (viewedProducts == null) {
            viewedProducts = ArrayList<String>(15)
        }
        // Most recent first: a new id goes to the front, and an id already present is moved to the
        // front without changing the size.
        if (!viewedProducts.contains(productId)) {
            viewedProducts.add(0, productId)
        } else {
            viewedProducts.remove(productId)
            viewedProducts.add(0, productId)
        }
        // Capped at 15; for example, 15 stored ids plus a new one give 16, and the oldest (last)
        // is dropped.
        if (viewedProducts.size > 15) {
            viewedProducts = ArrayList(viewedProducts.subList(0, 15))
        }
        try {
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
        // Unavailable means no variant, product status other than 1, or no inventory; prices are
        // hidden and the buy button turns into an arrival notice.
        if (variant == null || mAdapter?.productViewModule?.productEntity?.status != 1 || !variant.hasInventory()) {
            findViewById<TextView>(R.id_2.tv_sold_out).visibility = View.GONE
            findViewById<TextView>(R.id_2.tv_bottom_max_price).visibility = View.GONE
            findViewById<TextView>(R.id_2.tv_bottom_min_price).visibility = View.GONE
            findViewById<ImageView>(R.id_2.iv_first_order).visibility = View.GONE
            findViewById<Button>(R.id_2.bt_add_to_cart).isEnabled = false
            findViewById<Button>(R.id_2.bt_buy).text = resources.getString(R.string.arrival_notice)
            findViewById<Button>(R.id_2.bt_add_to_cart).setBackgroundResource(R.color.color_cacaca)
            // A cached entry means an arrival notice was sent for this variant within the last
            // day, so the button stays greyed out.
            if (ACache.get(this).getAsString(variant!!.id) == null) {
                findViewById<Button>(R.id_2.bt_buy).isEnabled = true
                findViewById<Button>(R.id_2.bt_buy).setBackgroundResource(R.color.color_db5156)
            } else {
                findViewById<Button>(R.id_2.bt_buy).isEnabled = false
                findViewById<Button>(R.id_2.bt_buy).setBackgroundResource(R.color.color_cacaca)
            }
            return
        }
        findViewById<Button>(R.id_2.bt_buy).isEnabled = true
        findViewById<Button>(R.id_2.bt_buy).setBackgroundResource(R.color.color_db5156)
        findViewById<Button>(R.id_2.bt_add_to_cart).isEnabled = true
        findViewById<Button>(R.id_2.bt_add_to_cart).setBackgroundResource(R.color.color_333333)
        // Attribution is recorded only for a variant that can be bought.
        initAppflyer(variant)
        findViewById<Button>(R.id_2.bt_buy).text = resources.getString(R.string.buy_now)
        findViewById<TextView>(R.id_2.tv_bottom_max_price).text = variant.maxPrice().toString()
        findViewById<TextView>(R.id_2.tv_bottom_min_price).text = variant.minPrice().toString()
        findViewById<TextView>(R.id_2.tv_sold_out).visibility = View.GONE
        findViewById<TextView>(R.id_2.tv_bottom_max_price).visibility = View.VISIBLE
        findViewById<TextView>(R.id_2.tv_bottom_min_price).visibility = View.VISIBLE
        // The adapter is told only when firstOrder is true; it is never reset to false here.
        if (firstOrder) {
            mAdapter?.setFirstOrder(firstOrder)
        }
    }
}
