/*
 * Makes a touched view focusable, including in touch mode, and leaves the rest of the touch
 * handling to the view.
 */
package com.dalvitro.dalvitro.view.customview

import android.view.MotionEvent
import android.view.View

internal object FocusableTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // the event is not consumed
        return false
    }
}
