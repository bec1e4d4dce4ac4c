package com.dalvitro.dalvitro.view.adapter

import android.view.View

/**
 * Passes a head-row click straight to the adapter's editEmail.
 */
class EditEmailClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.editEmail()
    }

}
