/*
 * The page URL is the loaded product's sizeChart value, passed to WebActivity unchanged with the
 * size_chart title. The adapter's productViewModule is asserted non-null, so it must already be
 * set.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.R

/**
 * Opens the product's size chart page.
 */
internal class SizeChartClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        context.startActivity(WebActivity.navigator(context, holder.adapter.productViewModule!!.productEntity.sizeChart,
                context.getString(R.string.size_chart)))
    }
}
