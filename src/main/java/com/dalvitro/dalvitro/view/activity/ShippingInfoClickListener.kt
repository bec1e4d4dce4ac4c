/*
 * Opens the fixed shipping policy page in WebActivity under the localised shipping_policy title.
 * Unlike the return policy link, its URL carries no query.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.R

internal class ShippingInfoClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        context.startActivity(WebActivity.navigator(context, "https://www.shop.example/fs/shipping-policy",
                context.getString(R.string.shipping_policy)))
    }
}
