/*
 * Shows a non-cancelable dialog announcing a one-hour reduced price for one product: its image,
 * the reduced price, an HTML description and a countdown clock. forPurchase stores the
 * ProductEntity in the arguments. onViewCreated drops the title, blocks cancelling and calls
 * initData to fill the views, and onActivityCreated fixes the width. The continue button is the
 * only way out: it dismisses the dialog, stops the clock and then calls the optional
 * onDismissListener.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.garrivan.domain.entity.ProductEntity
import java.math.BigDecimal

class PurchasePromotionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_purchase_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // With cancelling off, back presses and outside touches do nothing; only the continue
        // button closes the dialog.
        isCancelable = false

        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The width comes from the x500 resource, and the height wraps the content.
        dialog!!.window!!.setLayout(resources.getDimension(R.dimen.x500).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initData() {

        // The argument must hold a ProductEntity under this key, so the dialog has to be built
        // through forPurchase.
        val productDetailInfo: ProductEntity = arguments?.getSerializable("productDetailInfo") as ProductEntity

        val minPrice = productDetailInfo.minPrice()

        // The shown price is the minimum price minus the promotion amount, with both converted to
        // Double before subtracting. Example: 29.99 and 10.00 give 19.99.
        val amount = minPrice.amount.toDouble()

        val off = productDetailInfo.limitedTimePurchasePromotion.promotionPrice.amount.toDouble()

        // The difference is rounded half up to two places: 29.99 - 10.00 shows 19.99. As a
        // Double, trailing zeros drop, so 20.50 prints as 20.5.
        val amountLong = BigDecimal(amount - off).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

        val unit = minPrice.unit

        view!!.findViewById<TextView>(R.id.tv_price).text = "Now Only $unit$amountLong!"

        // The promotion price is inserted in red through a font tag, which Html.fromHtml turns
        // into styled text.
        val description = "You unlocked <font color = '#e2004f'> ${productDetailInfo.limitedTimePurchasePromotion.promotionPrice.toString()}</font> This product.This price expires in 1 hour so checkout soon!"

        Glide.with(this)
                .load(UrlMapper.getMediumBitmapUrl(productDetailInfo.id))
                .into(view!!.findViewById<ImageView>(R.id.iv_product))

        view!!.findViewById<TextView>(R.id.tv_description).text = Html.fromHtml(description)

        // 60 * 60 * 1000 = 3,600,000 milliseconds, the one hour promised in the description.
        view!!.findViewById<ClockView3>(R.id.cv_time).setTime(60 * 60 * 1000)

        view!!.findViewById<ClockView3>(R.id.cv_time).setBackGroudDrawable(R.drawable.bg_red_corner_5dp)

        view!!.findViewById<Button>(R.id.bt_continue).setOnClickListener {

            // The steps run in order: dismiss first, then stop the countdown, then notify the
            // listener.
            dismissAllowingStateLoss()

            view!!.findViewById<ClockView3>(R.id.cv_time).stop()

            onDismissListener?.dismiss()
        }
    }

    /**
     * Set by the caller after creation; while it is null, closing the dialog notifies no one.
     */
    var onDismissListener: OnDismissListener? = null

    interface OnDismissListener {

        fun dismiss()
    }

    companion object {

        fun forPurchase(productDetailInfo: ProductEntity): PurchasePromotionDialog {

            val dialog = PurchasePromotionDialog()
            val bundle = Bundle()

            bundle.putSerializable("productDetailInfo", productDetailInfo)
            dialog.arguments = bundle

            return dialog
        }
    }
}
