/*
 * Passes a head-row click to the adapter's resetPassword with the current orderConfirmEntity,
 * which may be null.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

class ResetPasswordClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.resetPassword(holder.adapter.orderConfirmEntity)
    }
}
