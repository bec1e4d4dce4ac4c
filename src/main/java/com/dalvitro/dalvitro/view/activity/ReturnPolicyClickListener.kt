/*
 * Opens the fixed return policy page in WebActivity under the localised return_policy title,
 * starting it from the tapped view's context.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.R

internal class ReturnPolicyClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        context.startActivity(WebActivity.navigator(context, "https://www.shop.example/policy/return-policy?isApp=1",
                context.getString(R.string.return_policy)))
    }
}
