package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * The quantity field becomes editable only once it is tapped.
 */
internal class QtyClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
    }
}
