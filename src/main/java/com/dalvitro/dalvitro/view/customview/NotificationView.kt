/*
 * Shows an icon with a numeric badge. Every constructor ends in the three-argument one, whose init
 * inflates the layout into this frame and styles the icon and badge from XML attributes.
 * setNotificationNum then sets the badge text and animates the badge in, out or with a pop.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalvitro.dalvitro.R

class NotificationView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_notification, this, true)
        val tvNotification = view.findViewById<TextView>(R.id.tv_notification_num)
        val ivSrc = view.findViewById<ImageView>(R.id.iv_src)
        // Only XML inflation styles the views; with null attrs the layout's defaults stay.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.NotificationView, defStyle, 0)
            val src = array.getDrawable(1)
            val background = array.getDrawable(2)
            // Index 0 is the text color, defaulting to white; indices 1 and 2 above are the icon
            // and the badge background.
            val textColor = array.getColor(0, context.resources.getColor(R.color.white))
            array.recycle()
            ivSrc.setImageDrawable(src)
            tvNotification.background = background
            tvNotification.setTextColor(textColor)
        }
    }

    @JvmOverloads
    fun setNotificationNum(messageNum: Int = 0, needScale: Boolean = false) {
        val tv = findViewById<TextView>(R.id.tv_notification_num)
        // Anything over three characters shows an ellipsis: 999 stays as is, while 1000 and -100
        // do not.
        tv.text = if (messageNum.toString().length > 3) "···" else messageNum.toString()
        // Zero still writes "0" above, then shrinks and fades the badge away over 200 ms.
        if (messageNum == 0)
            findViewById<TextView>(R.id.tv_notification_num).run {
                animate().scaleX(0f).scaleY(0f).alpha(0f).setInterpolator(AccelerateInterpolator()).setDuration(200L).start()
            }
        else if (!needScale)
            findViewById<TextView>(R.id.tv_notification_num).run {
                // The badge grows in from scale 0; alpha 1 undoes an earlier zero fade.
                scaleX = 0f
                scaleY = 0f
                animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(OvershootInterpolator()).setDuration(200L).start()
            }
        else
            findViewById<TextView>(R.id.tv_notification_num).run {
                // The badge starts enlarged at 1.5 and settles to 1, giving a pop for a changed
                // count.
                scaleX = 1.5f
                scaleY = 1.5f
                animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(OvershootInterpolator()).setDuration(200L).start()
            }
    }
}
