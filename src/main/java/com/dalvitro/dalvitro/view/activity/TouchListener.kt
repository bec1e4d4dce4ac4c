package com.dalvitro.dalvitro.view.activity

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/**
 * A touch on the dimmed area closes the popup and is consumed.
 */
class TouchListener(private val popupWindow: PopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        popupWindow.dismiss()
        return true
    }
}
