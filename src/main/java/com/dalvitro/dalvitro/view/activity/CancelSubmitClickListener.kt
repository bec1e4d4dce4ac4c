/*
 * Cancels the order with the reason selected in the adapter, then closes the dialog. If no reason
 * has been picked yet, it shows a toast asking for one instead.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.adapter.OrderCancelAdapter

class CancelSubmitClickListener(
    private val callback: CancelOrderCallback,
    private val adapter: OrderCancelAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.normalNotichange == null) {
            UIUitls.showToast(R.string.pelase_select_reason)
        } else {
            callback.activity.cancelOrder(callback.id, adapter.normalNotichange!!.value)
            callback.activity.mDialog!!.dismiss()
        }
    }
}
