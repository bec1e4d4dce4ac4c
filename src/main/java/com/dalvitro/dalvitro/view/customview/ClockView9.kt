/*
 * Shows a countdown split across three labels for hours, minutes and seconds, driven by one
 * CountDownTimer per view that ticks every second. setTime cancels any running timer, makes the
 * view visible and starts a new one. onFinish zeroes the labels, hides the view, sets timeOver and
 * calls timeOverListener.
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

class ClockView9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pads each field to at least two digits, so 5 becomes "05"; a value of 100 or more keeps all
     * its digits.
     */
    var decimalFormat: DecimalFormat
    private var downTimer: CountDownTimer? = null

    var timeOver = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_clock_9, this)
        decimalFormat = DecimalFormat("00")
        timeOver = true
    }

    fun setTime(time: Long) {
        // A zero or negative time leaves timeOver as it was, which is true after construction.
        if (time > 0L) timeOver = false //未结束
        if (null != downTimer) {
            if (null != downTimer) {
                downTimer!!.cancel()
            }
        }
        // Needed because the previous countdown's onFinish sets the view to GONE.
        this.visibility = View.VISIBLE

        downTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // 倒计时结束时的逻辑
                timeOver = true
                visibility = View.GONE
                val tv1 = findViewById<TextView>(R.id.tv1)
                tv1.text = "00"
                val tv2 = findViewById<TextView>(R.id.tv2)
                tv2.text = "00"
                val tv3 = findViewById<TextView>(R.id.tv3)
                tv3.text = "00"
                if (null != timeOverListener) {
                    timeOverListener!!.onTimeOver()
                }
            }
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时每秒更新一次的逻辑
                formatTime(millisUntilFinished)
            }
        }
        // 开始倒计时
        downTimer?.start()

    }


    fun stop() {
        // Leaves timeOver and visibility unchanged.
        downTimer?.cancel() // 停止倒计时

    }
    fun formatTime(millisUntilFinished: Long) {
        var leftTime = millisUntilFinished
        // Anything under one second is raised to one, so the last tick shows 00 00 01 rather than
        // zero. For example, 999 ms shows sec 1, and 3599000 ms shows 00, 59, 59.
        leftTime = if (leftTime < 1000) 1000 else leftTime
        leftTime /= 1000
        val hour = leftTime / 3600
        val min = leftTime % 3600 / 60
        val sec = leftTime % 60
        val tv1 = findViewById<TextView>(R.id.tv1)
        tv1.text = decimalFormat.format(hour)
        val tv2 = findViewById<TextView>(R.id.tv2)
        tv2.text = decimalFormat.format(min)
        val tv3 = findViewById<TextView>(R.id.tv3)
        tv3.text = decimalFormat.format(sec)
    }
    var timeOverListener: TimeOverListener? = null
    interface TimeOverListener {
        fun onTimeOver()
    }
    /**
     * Sets the text colour of all three labels to colorPrimaryDark; no background is changed.
     */
    fun setBackGroudDrawable() {
        val tv1 = findViewById<TextView>(R.id.tv1)
        tv1.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        val tv2 = findViewById<TextView>(R.id.tv2)
        tv2.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        val tv3 = findViewById<TextView>(R.id.tv3)
        tv3.setTextColor(resources.getColor(R.color.colorPrimaryDark))
    }

}
