package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * Shows the product description (HTML) in the bottom sheet.
 */
internal class DescriptionClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onVariantSelectListener?.showDescription(holder.adapter.productViewModule!!.productEntity.descriptionStr)
    }
}
