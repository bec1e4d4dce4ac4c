/*
 * Closes the cancel-reason dialog that CancelOrderCallback stored in the activity's mDialog.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class CancelDialogDismissListener(private val callback: CancelOrderCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.mDialog!!.dismiss()
    }
}
