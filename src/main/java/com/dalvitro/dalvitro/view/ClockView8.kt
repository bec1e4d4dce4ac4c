/*
 * Shows a countdown as hours, minutes and seconds in three text fields inflated from view_clock_8.
 * setTime replaces any running timer with a new one that ticks once a second and passes each
 * remaining time to formatTime. When the timer ends, the view hides itself, resets the fields to
 * "00", sets timeOver and notifies timeOverListener. stop cancels the timer, and a cancelled
 * CountDownTimer does not call onFinish, so nothing is reset or reported.
 */
package com.dalvitro.dalvitro.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R

import java.text.DecimalFormat

class ClockView8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var downTimer: CountDownTimer? = null
    var timeOverListener: TimeOverListener? = null
    var decimalFormat = DecimalFormat("00")
    var decimalFormatNumber = DecimalFormat("00")
    /**
     * Starts true and becomes false only when setTime gets a positive time; onFinish sets it back
     * to true.
     */
    var timeOver = true
    init {
        LayoutInflater.from(context).inflate(R.layout.view_clock_8, this)
    }

    fun setTime(time: Long) {
        if (time > 0) {
            timeOver = false
        }
        var futureTime = time
        // Cancelling first keeps an earlier timer from ticking or finishing over the new one.
        downTimer?.cancel()
        visibility = VISIBLE
        downTimer = object : CountDownTimer(futureTime, 1000) {
            //1000毫秒也就是1秒后更新一次UI
            override fun onTick(millisUntilFinished: Long) {
                formatTime(millisUntilFinished)
            }

            override fun onFinish() { //结束后会调用
                timeOver = true
                visibility = GONE
                findViewById<TextView>(R.id.tv1).text = "00"
                findViewById<TextView>(R.id.tv2).text = "00"
                findViewById<TextView>(R.id.tv3).text = "00"
                if (timeOverListener != null) {
                    timeOverListener!!.onTimeOver()
                }
            }
        }.start() //开启倒计时
    }

    fun stop() {
        downTimer?.cancel()
    }

    fun formatTime(millisUntilFinished: Long) {
        var millisUntilFinished = millisUntilFinished
        // The clamp makes the last partial second show 00:00:01 instead of zeros; for example 999
        // ms becomes 1000 ms, which is 1 second.
        if (millisUntilFinished < 1000) {
            millisUntilFinished = 1000
        }
        // Example: 3,725,000 ms gives 3725 s, so hour 1, minute 2, second 5, shown as "01", "02",
        // "05"; "00" sets a minimum width, so 100 or more hours print with more digits.
        val time = millisUntilFinished / 1000
        val hour = time / 3600
        val minite = time % 3600 / 60
        val second = time % 60
        findViewById<TextView>(R.id.tv1).text = decimalFormatNumber.format(hour)
        findViewById<TextView>(R.id.tv2).text = decimalFormat.format(minite)
        findViewById<TextView>(R.id.tv3).text = decimalFormat.format(second)
    }

    /**
     * Changes the text colour of all three fields; the background is left as it is.
     */
    fun setBackGroudDrawable() {
        findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.color_d81e06))
        findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.color_d81e06))
        findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.color_d81e06))
    }

    interface TimeOverListener {
        fun onTimeOver()
    }
}
