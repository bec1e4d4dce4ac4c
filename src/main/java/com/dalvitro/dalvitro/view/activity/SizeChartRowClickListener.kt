package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * The size chart row opens the same page as the size chart link.
 */
internal class SizeChartRowClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        SizeChartClickListener(holder).onClick(v)
    }
}
