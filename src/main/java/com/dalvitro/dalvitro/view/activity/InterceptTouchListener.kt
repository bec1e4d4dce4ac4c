/*
 * Never consumes a touch: returning false lets the view handle it as usual.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.MotionEvent
import android.view.View

class InterceptTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
