/*
 * Click handler for the order head row that writes the confirmed order's digitableLine to the
 * text-based ClipboardManager and then shows a success toast.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.ClipboardManager
import android.view.View

import com.dalvitro.dalvitro.utils.UIUitls

/**
 * Copies the order's digitable line to the clipboard.
 */
class CopyDigitableLineClickListener(private val holder: OrderConfirmAdapter.HeadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The adapter's context and orderConfirmEntity must both be set before a click, or the !!
        // throws.
        val cm = holder.adapter.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.text = holder.adapter.orderConfirmEntity!!.digitableLine
        UIUitls.showToast("Success")
    }

}
