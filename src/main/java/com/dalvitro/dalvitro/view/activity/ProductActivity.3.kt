package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.PurchasePromotionDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import com.dawn.videoplayerlibrary.JZVideoPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private var productId: String? = null

    private var productDetailEntity: ProductDetailEntity? = null

    //广告相关
    var currency: String? = null
    private var price: String? = null

    //add to cart
    private var currentVariant: VariantEntity? = null
    private var isLoading: Boolean = false

    private var firstOrder: Boolean = false

    var mAdapter: ProductAdapter? = null

    /**
     * The variant must be non-null. The price and currency are kept in fields as well as sent in
     * the event.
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

    override fun showLoading() {
        showDialogProgressBar()
    }

    override fun hideLoading() {
        hidedialogProgressBar()
    }

    override fun productDetail(productDetailEntity: ProductDetailEntity) {
        this.productDetailEntity = productDetailEntity
        // A detail with no products is treated as sold out, and the page closes.
        if (productDetailEntity.products == null || productDetailEntity.products.isEmpty()) {
            finish()
            UIUitls.showToast(getString(R.string.sold_out))
        } else {
            findViewById<ImageButton>(R.id_2.ib_share).setOnClickListener(ProductDetailClickListener(this@ProductActivity))
            mAdapter?.setProductDetail(productDetailEntity)
            //设置 限时商品活动信息
            handlerLimitPromotion(0)
            if (BaseApplication.mSession.hasLogin()) {
                // The heart turns red only for a logged-in user whose wishlist ids contain this
                // product.
                if (BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id)) {//如果准备收藏里有该商品，将图标变红
                    findViewById<ImageView>(R.id_2.iv_like_all).setImageResource(R.drawable.ic_save_red)
                } else {
                    findViewById<ImageView>(R.id_2.iv_like_all).setImageResource(R.drawable.ic_black)
                }
            } else {
                findViewById<ImageView>(R.id_2.iv_like_all).setImageResource(R.drawable.ic_black)
            }
            findViewById<ImageView>(R.id_2.iv_like_all).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!BaseApplication.mSession.hasLogin()) {
                        loginIn()
                    } else {
                        // The icon flips before the request returns. The third argument is true
                        // when the id is not yet in the wishlist, meaning add, and false when it
                        // is, meaning remove.
                        if (!BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id)) {
                            findViewById<ImageView>(R.id_2.iv_like_all).setImageResource(R.drawable.ic_save_red)
                        } else {
                            findViewById<ImageView>(R.id_2.iv_like_all).setImageResource(R.drawable.ic_black)
                        }
                        productDetailPresenter.saveProduct(1, mAdapter!!.productViewModule!!.productEntity.id, !BaseApplication
                                .mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id))
                    }
                }

            })
        }
    }

    /**
     * A type of -1 hides the block when there is no limited-time promotion. A type of 6 shows the
     * product promotion config, which is exclusive of the limited-time purchase. Any other type
     * falls through to the limited-time purchase check.
     */
    private fun handlerLimitPromotion(type: Int) {
        val productViewModule = mAdapter?.productViewModule ?: return
        val productEntity = productViewModule.productEntity
        if (type == -1 && productEntity.limitedTimePurchasePromotion == null) {
            findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.GONE
            return
        }
        if (type == 6) {
            //商品促销 配置, 和 限时抢购 采用互斥模式
            findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(productEntity.promotion.icon2)) {
                Glide.with(this@ProductActivity).load(productEntity.promotion.icon2).into(findViewById<ImageView>(R.id_2.iv_limit))
                findViewById<ImageView>(R.id_2.iv_limit).visibility = View.VISIBLE
            }
            findViewById<ClockView2>(R.id_2.cv_product).setTime(productViewModule.leftTime(), productEntity.id)
            findViewById<ClockView2>(R.id_2.cv_product).visibility = View.VISIBLE
            findViewById<TextView>(R.id_2.tv_promotion_des).text = productEntity.promotion.description
        } else if (productEntity.limitedTimePurchasePromotion != null && productEntity.limitedTimePurchasePromotion.enabled) {
            // The start of the limited-time window is stored per product id under "limit_purchase"
            // in shared preferences. A value of 0 means this product page has never been opened,
            // so the countdown runs from the first visit on this device.
            val startTime = SPUtils.getLong(this@ProductActivity, "limit_purchase", productEntity.id)
            if (startTime == 0L) {//首次进入限时抢购商品页面
                SPUtils.saveInfo(this@ProductActivity, "limit_purchase", productEntity.id, Date().time)
                findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.VISIBLE
                findViewById<ClockView2>(R.id_2.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000, productEntity.id)
                findViewById<TextView>(R.id_2.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                Glide.with(this@ProductActivity).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id_2.iv_limit))
            } else {
                val endTime = Date().time
                val timeGap = endTime - startTime//时间间隔,为毫秒
                // limitTime is in seconds, so it is multiplied by 1000 to compare against the
                // millisecond gap.
                if (timeGap < productEntity.limitedTimePurchasePromotion.limitTime * 1000) {
                    //时间仍然在有效期内，则显示限时抢购商品Layout
                    findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.VISIBLE
                    // Remaining time is limitTime in ms minus the time elapsed. For example, with
                    // limitTime 3600 and a revisit 1,200,000 ms after the first visit, the clock
                    // gets 3,600,000 - 1,200,000 = 2,400,000 ms (40 minutes).
                    findViewById<ClockView2>(R.id_2.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000 - endTime + startTime, productEntity.id)
                    findViewById<TextView>(R.id_2.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                    Glide.with(this@ProductActivity).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id_2.iv_limit))
                } else {//限时抢购商品已经过期
                    findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.GONE
                }
            }
            // This listener is attached whether the window just started, is still running or has
            // expired. It hides the promotion block once the clock reaches zero.
            findViewById<ClockView2>(R.id_2.cv_product).setTimeOverListener(object : ClockView2.TimeOverListener {
                override fun onTimeOver() {
                    findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.GONE
                }
            })
        } else {
            findViewById<LinearLayout>(R.id_2.ll_add_card_promotion).visibility = View.GONE
        }
    }

    override fun relativeProduct(productEntities: List<ProductEntity>?, isLoadMore: Boolean) {
        isLoading = false
        if (productEntities != null && productEntities.size != 0) {

            // The cast requires the list handed over by the presenter to be an ArrayList at
            // runtime.
            val data = ProductListViewItem.getLstInfoList(this, productEntities as ArrayList<ProductEntity>) as ArrayList<ProductEntity>
            //add to log
            AmazonEventNameUtils.ProductListRefresh()
            if (isLoadMore) {
                val positionStart = mAdapter?.getData()?.size
                mAdapter?.getData()?.addAll(data)
                // The product rows start at adapter position 2, so the insert position is the old
                // data size plus 2.
                mAdapter?.notifyItemInserted(positionStart!! + 2)
            } else {
                mAdapter?.setData(data)
                mAdapter?.notifyItemInserted(2)
            }
        } else {
            // A null or empty result, whether first load or load-more, sets footer status 1.
            mAdapter?.setFooterStatus(1)
        }
    }

    /**
     * firstOrder is only ever switched on here and is never reset to false.
     */
    override fun productFirst(like: Boolean) {
        if (like) {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
    }

    /**
     * Because the subscription is sticky, a "login_in" event posted while this screen was stopped
     * is still delivered when it registers again in onStart, which reloads the product data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            productDetailPresenter.getProductData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events arrive only while the activity
        // is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Pauses any playing video when the page leaves the screen.
        JZVideoPlayer.goOnPlayOnPause()
    }

    /**
     * The id is read from the intent once and then cached. A missing id closes the page and
     * returns an empty string.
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

    override fun productComments(commentEntity: ProductCommentEntity?) {
        if (commentEntity != null) {
            mAdapter?.setCommentEntity(commentEntity)
        }
    }

    override fun productBuy(isBuy: Boolean) {
        // The dialog appears only while the countdown is still running and a limited-time
        // promotion exists. In that case, opening the cart waits until the dialog is dismissed.
        if (!findViewById<ClockView2>(R.id_2.cv_product).getTimeOver() && mAdapter?.productViewModule?.productEntity?.limitedTimePurchasePromotion != null) {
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
        // The amount string must parse as a double. currentVariant and mAdapter must already be
        // set. For example, an amount of "12.50" with num 3 gives a value of 37.5.
        val price = java.lang.Double.parseDouble(currentVariant!!.minPrice().amount)
        val totalValue = price * mAdapter!!.num.toDouble()
        val params = Bundle()
        params.putString("fb_content_id", currentVariant!!.id)
        params.putString("page", "detail")
        params.putString("fb_content_type", "product")
        params.putString("fb_content_id", productId)
        params.putString("fb_currency", currentVariant!!.minPrice().currency)
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_add_to_cart", totalValue, params)
    }

    private fun showPurchaseDialog(enter2Cart: Boolean) {
        val productEntity = mAdapter!!.productViewModule!!.productEntity
        //弹窗提示
        val dialog = PurchasePromotionDialog.forPurchase(productEntity)
        dialog.show(supportFragmentManager, "promotionDialg")
        dialog.setOnDismissListener(object : PurchasePromotionDialog.OnDismissListener {
            // The cart opens only after the dialog closes, so the promotion message is seen first.
            override fun dismiss() {
                if (enter2Cart) {
                    startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java))
                }
            }
        })
        dialog.setCancelable(false)
    }

    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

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

    override fun showError(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            // For the add-to-cart message, the list scrolls to position 2 before the toast shows.
            if (message!!.equals(getString(R.string.add_to_cart))) {
                findViewById<RecyclerView>(R.id_2.rcv_product).smoothScrollToPosition(2)//向 3rd item 滚动
            }
            UIUitls.showToast(message)
        }
    }


}
