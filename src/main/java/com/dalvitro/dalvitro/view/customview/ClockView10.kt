/*
 * Counts down and shows the remainder as two-digit hours, minutes and seconds in three TextViews.
 * setTime cancels any running timer and starts a new one that ticks each second. onTick goes
 * through formatTime, while onFinish hides the view, zeroes the fields, sets timeOver and calls
 * timeOverListener.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R
import java.text.DecimalFormat

class ClockView10: LinearLayout {
    var decimalFormat = DecimalFormat("00")

    var timeOverListener:TimeOverListener? = null
    constructor(context: Context):this(context,null)
    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyle:Int):super(context,attrs,defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_clock_10, this)
        // Property initializers run before this body, so timeOver is true after construction until
        // setTime gets a positive time.
        timeOver = true
    }
    private var downTimer: CountDownTimer? = null
    fun setTime(timeMillis: Long) {
        // A non-positive time leaves timeOver as it was, yet the view is still shown and the timer
        // started, and that timer finishes at once.
        if (timeMillis > 0)
            timeOver = false
        if (downTimer != null) {
            if (downTimer != null)
                downTimer!!.cancel()
        }
        this.visibility = View.VISIBLE
        downTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                formatTime(millisUntilFinished)
            }


            override fun onFinish() {
                timeOver = true
                this@ClockView10.visibility = View.GONE
                findViewById<TextView>(R.id.tv1).text = "00"
                findViewById<TextView>(R.id.tv2).text = "00"
                findViewById<TextView>(R.id.tv3).text = "00"
                timeOverListener?.onTimeOver()
            }
        }
        if (downTimer != null)
            downTimer!!.start()
    }
    var timeOver: Boolean = false
    /**
     * cancel does not run onFinish, so the view stays visible, timeOver is unchanged and the
     * listener is not called.
     */
    fun stop() {
        if (downTimer != null)
            downTimer!!.cancel()
    }

    fun formatTime(millisUntilFinished:Long) {

        var millisUntilFinished1 = millisUntilFinished
        //if millisUntilFinished is lower than 1000, set it as 1000
        if (millisUntilFinished1 < 1000) {
            // The clamp makes the last tick under one second show 00:00:01 instead of all zeros.
            millisUntilFinished1 = 1000
        }
        var second = millisUntilFinished1 / 1000

        // Hours are not wrapped at 24: 90,000,000 ms gives 25 hours, shown as "25". Example:
        // 3,725,000 ms is 3725 s, which gives "01", "02" and "05".
        var hour = second / 3600

        var minute = (second % 3600) / 60

        second = (second % 3600 % 60)

        findViewById<TextView>(R.id.tv1).text = decimalFormat.format(hour)
        findViewById<TextView>(R.id.tv2).text = decimalFormat.format(minute)
        findViewById<TextView>(R.id.tv3).text = decimalFormat.format(second)
    }

    /**
     * Only sets the text colour of the three fields to colorPrimaryDark.
     */
    fun setBackGroudDrawable(){
        findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.colorPrimaryDark))
        findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.colorPrimaryDark))
        findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.colorPrimaryDark))
    }

    interface TimeOverListener{
        fun onTimeOver()
    }
}
