package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * Opens the instalment page: href is appended straight to the host (the first 28 characters, no
 * trailing slash), followed by "?total=" and the product's lowest price.
 */
internal class LinerAgingClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val productEntity = holder.adapter.productViewModule!!.productEntity
        val base = "https://www.shopsite.example/".substring(0, 28)
        holder.adapter.onVariantSelectListener?.webviewShowDialog(
                base + productEntity.instalments.href + "?total=" + productEntity.minPrice().toAmountString())
    }
}
