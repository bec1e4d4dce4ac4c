/*
 * Opens the product page for the adapter's first product, tagged "alert"; an empty or null product
 * list throws.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class HeadProductClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.context!!.startActivity(ProductActivity.navigator(holder.adapter.context!!, holder.adapter.products!![0].id, null, "alert"))
    }
}
