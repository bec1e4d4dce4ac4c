package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.CouponMessage
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.PresellPhaseEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var firstOrder = false

    private var price: String? = null

    /**
     * Builds the product header, including coupon rows, promotion badges, the instalment link and
     * the flash-deal or pre-order countdown views.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var productDetail: ProductDetailEntity? = null
        var context: Context? = null
        var onVariantSelectListener: OnVariantSelectListener? = null
        private var firstOrder = false
        private var headBinding: ProductHeadViewBinding? = null
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        private var flashDealView: View? = null

        var productViewModule: ProductViewModule? = null

        private var cv_sale: ClockView? = null
        private var cv_pre: ClockView? = null

        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun simpleMessageFree()

            fun showModelStature(modle: ModelInfoStature)

            fun addNotifyBuy(flag: Boolean)
            /**
             * Receives the promotion type, or -1 when no promotion is active.
             */
            fun onPromotionSwitch(type: Int)
            fun webviewShowDialog(url: String)

        }

        /**
         * Assumes productDetail and headBinding are already set, since both are dereferenced with
         * !!. The method can run again on the same header, so every branch sets visibility both
         * ways instead of only showing.
         */
        private fun handlerPromotion() {
            if (productDetail!!.coupon != null) {
                headBinding!!.let { headBinding ->
                    headBinding.linerAging.visibility = View.GONE
                    val coupon: CouponMessage = productDetail!!.coupon
                    headBinding.tvShopnow.text = context?.resources!!.getString(R.string.shop_now_v1) + ">"
                    headBinding.tvShopnow.setOnClickListener { NavigatorUtils.navigate(coupon.deepLink, context!!) }
                    headBinding.linearCoupon.visibility = View.VISIBLE
                    // Clears earlier rows first so calling this again does not duplicate coupons.
                    headBinding.linerCouponadd.removeAllViews()
                    // coupons must be non-null once coupon is set. A null list throws here.
                    for (c: Coupons in coupon.coupons!!) {
                        val view: View = View.inflate(context, R.layout.item_coupon_title, null)
                        val string: SpannableString = SpannableString(c.description + "    " + c.code)
                        val fontSizeSpan1: AbsoluteSizeSpan = android.text.style.AbsoluteSizeSpan(15, true)
                        // The description is drawn at 15dp. The separator and code after it are
                        // drawn at 16dp, the second span running from the description's end to the
                        // full length.
                        string.setSpan(fontSizeSpan1, 0, c.description.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val fontSizeSpan2: AbsoluteSizeSpan = android.text.style.AbsoluteSizeSpan(16, true)
                        string.setSpan(fontSizeSpan2, c.description.length, (c.description + "    " + c.code).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        (view.findViewById<View>(R.id.tv_01) as TextView).text = string
                        headBinding.linerCouponadd.addView(view)
                    }
                }
            } else {
                if (firstOrder) {
                    // A first order shows the message keyed "M1131" only when it has text.
                    // Otherwise the row is hidden.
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
            // With no view module, any inflated countdown or pre-order view is hidden and the
            // listener gets -1 for no promotion.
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
                        // clearanceMsg is HTML, and links inside it go through the deep-link
                        // handler. Empty URLs are ignored.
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
                    // Assigning flags replaces every other paint flag with underline alone. The
                    // row requires both href and text to be non-null.
                    headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    headBinding!!.linerAging.visibility = View.VISIBLE
                    headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                    Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon)
                        .into(headBinding!!.imgAgingView)
                    headBinding!!.tvAging.visibility = View.VISIBLE
                    //=========================      Handling AFFIRM           ==================================================
                    headBinding!!.linerAging.setOnClickListener {
                        // The first 28 characters are the host without its trailing slash, so href
                        // is appended directly after the host, followed by "?total=" and the
                        // lowest price.
                        val base = "https://www.shopsite.example/".substring(0, 28)
                        onVariantSelectListener!!.webviewShowDialog(
                            base + productViewModule!!.productEntity.instalments.href
                                + "?total=" + productViewModule!!.productEntity.minPrice().toAmountString())
                    }
                } else {
                    headBinding!!.tvAging.visibility = View.GONE
                    headBinding!!.linerAging.visibility = View.GONE
                }
                // Listeners learn the promotion type before the views switch, and get -1 whenever
                // no promotion is running.
                onVariantSelectListener?.onPromotionSwitch(productViewModule!!.productEntity.promotion.type)
                when (productViewModule!!.productEntity.promotion.type) {
                    // Safe calls are used because either stub may not have been inflated yet. Type
                    // values other than 6, 1 and 4 leave both views as they were.
                    6 -> {
                        flashDealView?.visibility = View.GONE
                        viewPreOrderBinding?.root?.visibility = View.GONE
                    }
                    1 -> {
                        // A ViewStub can inflate only once, so later calls only toggle the view
                        // that was inflated the first time.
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
                    4 -> {
                        if (flashDealView != null) {
                            flashDealView?.visibility = View.GONE
                        }
                        // This inflates the pre-order layout on first use and binds it so its
                        // child views are reachable. Later calls only make it visible again.
                        if (!headBinding!!.vsPre.isInflated()) {
                            headBinding!!.vsPre.viewStub!!.setLayoutResource(R.layout.view_pre_order)
                            viewPreOrderBinding = DataBindingUtil.bind(headBinding!!.vsPre.viewStub!!.inflate())
                            cv_pre = viewPreOrderBinding?.cvPre
                        } else {
                            viewPreOrderBinding?.root?.visibility = View.VISIBLE
                        }
                        // The message keyed "M1212" replaces the pre-order label only when
                        // present. Otherwise the layout's own text stays.
                        val messageEntity: MessageEntity? = BaseApplication.mSession.allMessages["M1212"]
                        if (messageEntity != null && messageEntity.message != null) {
                            viewPreOrderBinding!!.tvPreOrder.setText(messageEntity.message.toString().trim())
                        }
                        cv_pre?.setTime(productViewModule!!.leftTime(), "timer_pre")
                        val presellPhases: List<PresellPhaseEntity>? = productViewModule?.productEntity?.promotion?.presellPhases
                        // With no phases, only the countdown and message are shown. Returning here
                        // also skips nothing else, since the when is the method's last step.
                        if (presellPhases == null) return
                        // Exactly three phases fill all three columns. Any other size except 2
                        // leaves the columns untouched.
                        if (presellPhases.size == 3) {
                            viewPreOrderBinding?.tvNum2?.setText((presellPhases[0].endOrderNum).toString())
                            viewPreOrderBinding?.tvNum3?.setText(presellPhases[1].endOrderNum.toString())
                            viewPreOrderBinding?.tvNum4?.setText((presellPhases[2].endOrderNum).toString())
                            // Opens the pre-order policy page titled with the current pre-order
                            // message text.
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

                            // The phase that holds the current orderNum gets its discount label
                            // colored black.
                            if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[0].endOrderNum) {
                                // For 8 orders or fewer the bar shows a fixed fill of about 0.27.
                                var progress: Float = 0.26666668f
                                viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black))
                                //大于8 响应增加
                                if (productViewModule!!.productEntity?.promotion!!.orderNum > 8) {
                                    // Above 8 orders the bar tracks orderNum / phase-1 end, scaled
                                    // into the first third. For example, 9 of 10 gives 0.3, which
                                    // is 324 px on a 1080 px wide screen.
                                    progress = (productViewModule!!.productEntity?.promotion!!.orderNum * 1.0f / presellPhases[0].endOrderNum) * 1.0f / 3.0f
                                }
                                // The bar's max is the screen width in pixels, so progress is a
                                // fraction of that width.
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()
                            } else if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[1].endOrderNum) {
                                // The second phase fills the middle third. For example, orderNum
                                // 30 and a phase-2 end of 50 give (30 - 10) / 50 / 3 + 0.3333 ≈
                                // 0.467, which is 504 px of 1080.
                                val progress =
                                    ((productViewModule!!.productEntity?.promotion!!.orderNum - 10) * 1.0f / presellPhases[1].endOrderNum) * 1.0f / 3.0f + 0.33333334f
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()

                                viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black))
                            } else {
                                // This branch covers any orderNum at or past the phase-2 end and
                                // fills the last third from 2/3, offset by 50 orders. No bound
                                // against the phase-3 end is checked here.
                                val progress =
                                    ((productViewModule!!.productEntity?.promotion!!.orderNum - 50) * 1.0f / presellPhases[2].endOrderNum) * 1.0f / 3.0f + 0.6666667f
                                val max: Int = ScreenUtils.getScreenWidth();
                                viewPreOrderBinding?.gpbPreOrder?.max = max
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * progress).toInt()

                                viewPreOrderBinding?.tvOff3?.setTextColor(context!!.resources.getColor(R.color.black))
                            }

                            viewPreOrderBinding?.tvPreOrderTime?.text = productViewModule!!.productEntity?.promotionStartTime + "-" + productViewModule!!.productEntity?.promotionEndTime
                            viewPreOrderBinding?.tvShipTime?.text = productViewModule!!.productEntity?.promotionShipTime

                        }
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
                            // With two phases the third column and its separator are hidden.
                            viewPreOrderBinding?.sp01?.visibility = View.GONE
                            viewPreOrderBinding?.tvNum4?.visibility = View.GONE
                            viewPreOrderBinding?.tvOff3?.visibility = View.GONE

                            if (productViewModule!!.productEntity?.promotion!!.orderNum < presellPhases[0].endOrderNum) {
                                var progress = 0.26666668f
                                viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black))
                                //大于8 响应增加
                                if (productViewModule!!.productEntity?.promotion!!.orderNum > 8) {
                                    // In the two-phase layout the first phase also adds 0.33. For
                                    // example, 9 of 10 gives 0.3 + 0.33 = 0.63.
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
                                // The second phase uses a fixed 0.8 fill. The two-phase layout has
                                // no branch for orderNum at or past the phase-2 end, so the bar
                                // keeps whatever progress it already had.
                                viewPreOrderBinding?.gpbPreOrder?.progress = (max * 0.8).toInt()

                                viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black))
                            }

                            viewPreOrderBinding?.tvPreOrderTime?.text = productViewModule!!.productEntity?.promotionStartTime + "-" + productViewModule!!.productEntity?.promotionEndTime
                            viewPreOrderBinding?.tvShipTime?.text = productViewModule!!.productEntity?.promotionShipTime
                        }
                    }
                }
            } else {
                if (headBinding!!.vsFlash.isInflated()) {
                    flashDealView?.visibility = View.GONE
                }
                if (headBinding!!.vsPre.isInflated()) {
                    viewPreOrderBinding?.root?.visibility = View.GONE
                }
                onVariantSelectListener?.onPromotionSwitch(-1)
            }
        }
    }


}
