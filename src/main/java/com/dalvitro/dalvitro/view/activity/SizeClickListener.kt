package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * Opens the list of size-chart countries; the popup exists only for products with a country size
 * chart.
 */
internal class SizeClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.sizePopWindow?.show()
    }
}
