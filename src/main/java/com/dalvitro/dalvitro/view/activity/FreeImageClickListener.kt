package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * The info icon of the buy-more promotion shows its explanation message.
 */
internal class FreeImageClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onVariantSelectListener?.simpleMessageFree()
    }
}
