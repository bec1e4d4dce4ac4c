package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.utils.NavigatorUtils

/**
 * Follows the deep link of the product's combinatorial (buy-more) promotion.
 */
internal class FreeBuyClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        NavigatorUtils.navigate(holder.adapter.productViewModule!!.productEntity.combinatorialPromotion.deepLink, v.context)
    }
}
