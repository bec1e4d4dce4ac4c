package com.dalvitro.dalvitro.view.activity

import android.view.View

/**
 * The toolbar share button shares the product like the head's share row.
 */
class ProductDetailClickListener(private val activity: ProductActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        InitEvent5ButtonListener(activity).onShare()
    }
}
