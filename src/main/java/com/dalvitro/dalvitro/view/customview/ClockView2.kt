/*
 * Shows an hours:minutes:seconds countdown in three text fields of the inflated layout, driven by
 * an Android CountDownTimer that ticks once a second. setTime starts a timer under a caller key,
 * first cancelling any timer held under that key in the map shared by all instances. Each tick
 * passes the remaining milliseconds to formatTime. On finish the view is hidden, the digits are
 * zeroed and timeOverListener is notified. timeOver starts true, goes false only when setTime gets
 * a positive duration, and returns to true on finish.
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

class ClockView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called from onFinish after the digits are zeroed and the view hidden, never when stop
     * cancels the timer.
     */
    interface TimeOverListener {
        fun onTimeOver()
    }

    var timeOverListener: TimeOverListener? = null

    private var downTimer: CountDownTimer? = null
    var decimalFormat: DecimalFormat
    var timeOver: Boolean = false

    //定义一个集合，用于存放定时器实例， 最主要的原因是因为避免多个timer同时计时 ,new 一个timer之后需要把之前的timer cannal（）掉
    companion object {
        /**
         * Shared by every ClockView2 in the process and keyed by the caller's key, so a new
         * setTime with the same key cancels the earlier timer even if another view started it.
         * Entries leave through setTime, stop, or when their own timer finishes.
         */
        var timers = HashMap<String, CountDownTimer>()
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.view_clock2, this)
        decimalFormat = DecimalFormat("00")
        timeOver = true
    }

    /**
     * time毫秒值
     */

    @Synchronized
    fun setTime(time: Long, key: String) {
        if (time > 0) {
            timeOver = false
        }
        visibility = View.VISIBLE
        if (timers[key] != null) {
            timers[key]?.cancel()
            timers.remove(key)    //防止同一个key的定时器数目超过1个
        }
        // A duration of zero or less makes CountDownTimer go straight to onFinish, so the view is
        // hidden again right after being made visible.
        downTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // The identity check stops a finishing timer from removing a newer timer that
                // replaced it under the same key.
                if (timers[key] === this) {
                    timers.remove(key)
                }
                timeOver = true
                visibility = View.GONE
                findViewById<TextView>(R.id.tv1).text = "00"
                findViewById<TextView>(R.id.tv2).text = "00"
                findViewById<TextView>(R.id.tv3).text = "00"

                timeOverListener?.let { it.onTimeOver() }
            }

            override fun onTick(millisUntilFinished: Long) {
                formatTime(millisUntilFinished)
            }
        }
        downTimer?.start()

        timers.put(key, downTimer!!)
    }

    /**
     * Works by key only, so it can also cancel a timer started by another ClockView2; a cancelled
     * timer never reaches onFinish, so the view stays visible and no listener is called.
     */
    fun stop(key: String) {
        timers[key]?.cancel()
        timers.remove(key)
    }

    /**
     *格式化时间
     * millisUntilFinished 毫秒值
     */
    fun formatTime(millisUntilFinished: Long) {
        // Anything under one second shows as 00:00:01, so the digits never read all zeros while
        // ticking; e.g. 3725000 ms gives 3725 s, hour 1, min 2, sec 5, shown as 01 02 05.
        var time: Long = if (millisUntilFinished < 1000) {
            1000L
        } else {
            millisUntilFinished
        }
        time /= 1000
        val hour = time / 3600
        val min = time % 3600 / 60
        val sec = time % 60
        findViewById<TextView>(R.id.tv1).setText(decimalFormat.format(hour))
        findViewById<TextView>(R.id.tv2).setText(decimalFormat.format(min))
        findViewById<TextView>(R.id.tv3).setText(decimalFormat.format(sec))
    }

    /**
     * A null pointColor gives both separators colorAccent, a null textColor gives the digits
     * color_333333, and resId is always the background of all three digit fields.
     */
    fun setBackGroudDrawable(resId: Int, pointColor: Int? = null, textColor: Int? = null) {
        findViewById<TextView>(R.id.tv1).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv2).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv3).setBackgroundResource(resId)

        if (pointColor == null) {
            findViewById<TextView>(R.id.tv_point1).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<TextView>(R.id.tv_point2).setTextColor(resources.getColor(R.color.colorAccent))
        } else {
            findViewById<TextView>(R.id.tv_point1).setTextColor(pointColor)
            findViewById<TextView>(R.id.tv_point2).setTextColor(pointColor)
        }


        if (textColor == null) {
            findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.color_333333))
            findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.color_333333))
            findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.color_333333))
        } else {
            findViewById<TextView>(R.id.tv1).setTextColor(textColor)
            findViewById<TextView>(R.id.tv2).setTextColor(textColor)
            findViewById<TextView>(R.id.tv3).setTextColor(textColor)

        }
    }

    /**
     * pointColor and textColor are ignored here: the separators always get color_333333 and the
     * digits always get white.
     */
    fun setBackGroudDrawableThree(resId: Int, pointColor: Int? = null, textColor: Int? = null) {

        findViewById<TextView>(R.id.tv1).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv2).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv3).setBackgroundResource(resId)

        findViewById<TextView>(R.id.tv_point1).setTextColor(resources.getColor(R.color.color_333333))
        findViewById<TextView>(R.id.tv_point2).setTextColor(resources.getColor(R.color.color_333333))

        findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.white))

    }
}
