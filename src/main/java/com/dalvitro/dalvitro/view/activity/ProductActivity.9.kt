package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.VariantEntity

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var productViewModule: ProductViewModule? = null
        var context: Context? = null
        private var height: Int = 0
        private var headBinding: ProductHeadViewBinding? = null

        /**
         * 配送
         */
        private fun selectWareHouse(variant: VariantEntity?) {
            // Requires headBinding and context to be set already; every branch dereferences them
            // with !!.
            if (variant == null) {
                headBinding!!.llShippingPromotion.visibility = View.GONE
                return
            }
            // Variant-specific delivery info takes priority; the global free-shipping message is
            // used only when the variant has none.
            if (variant.domesticDelivery != null) {
                // The row starts hidden and is shown again only when there is a message to
                // display, so an icon alone never shows it.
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
                    // Only the width changes here; the height keeps its layout value, unlike the
                    // square icon in mapperFreeShipping.
                    layoutParams.width = context!!.resources.getDimension(R.dimen.x112).toInt()
                    headBinding!!.ivPlane.layoutParams = layoutParams
                    // Load failures are ignored, so the icon stays visible but empty.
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
            if (productViewModule!!.isFreeShipping()) {
                // Free-shipping text comes from the session's shared message table under key
                // "M1080"; if that entry is absent, the shipping row keeps whatever visibility it
                // already had.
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
                        // Makes the free-shipping icon square, with the height taken from the x50
                        // width.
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

        private fun createSizeView(index: Int): TextView {
            val textView = TextView(context)
            textView.setBackgroundResource(R.drawable.bg_black_rect2)
            // One pixel value is used both as the text size and as the padding unit, so if x9
            // resolves to 12, each side gets 36 px of padding.
            val size = context!!.resources.getDimension(R.dimen.x9).toInt()
            textView.textSize = size.toFloat()
            textView.setTextColor(context!!.resources.getColor(R.color.black))
            textView.gravity = Gravity.CENTER
            textView.setPadding(3 * size, 0, 3 * size, 0)
            textView.setOnClickListener { switchSize(index, true) }
            return textView
        }

        private fun createColorView(index: Int): ImageView {
            val imageView = ImageView(context)
            // Padding is in raw pixels, not dimension resources, so the border width does not
            // scale with density.
            imageView.setPadding(3, 3, 3, 3)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setOnClickListener { switchColor(index) }
            return imageView
        }
    }
}
