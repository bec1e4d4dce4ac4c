/*
 * Each tap on the view calls desCount on the head's adapter.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

internal class DesClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.desCount()
    }
}
