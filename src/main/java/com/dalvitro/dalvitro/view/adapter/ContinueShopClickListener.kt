/*
 * Passes a head-row click to the adapter's buttonClickListener as continueShop; nothing happens
 * when no listener is set.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

class ContinueShopClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.buttonClickListener?.continueShop()
    }
}
