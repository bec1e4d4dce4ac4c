package com.dalvitro.dalvitro.view.activity

import android.widget.PopupWindow

/**
 * Closing the comment popup needs no clean-up.
 */
object PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
