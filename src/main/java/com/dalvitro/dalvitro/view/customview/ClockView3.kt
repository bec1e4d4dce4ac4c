/*
 * Shows a minutes:seconds countdown as four single-digit fields, counted by a java.util.Timer that
 * fires every second on its own thread and only posts a message to handler. handler runs on the
 * looper of the thread that built the view. It subtracts 1000 from time and then either redraws
 * through formatTime or, once time reaches zero, hides the view, zeroes the digits, notifies
 * timeOverListener and calls stop. While a timer is running, setTime only replaces time, so
 * calling it again resets the remaining count without adding a second timer. stop clears the timer
 * so the next setTime schedules a new one.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import java.util.Timer
import java.util.TimerTask

class ClockView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var timer: Timer? = null

    /**
     * Remaining milliseconds, set by setTime and counted down only inside handler.
     */
    private var time: Long = 0

    var timeOver: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    interface TimeOverListener {
        fun onTimeOver()
    }

    var timeOverListener: TimeOverListener? = null

    init {
        LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.view_clock_3, this)
        timeOver = true
    }

    /**
     * time毫秒值
     */
    fun setTime(time: Long) {
        if (time > 0) {
            timeOver = false
            visibility = View.VISIBLE
        }
        this.time = time
        synchronized(ClockView3::class.java, {
            if (timer == null) {
                timer = Timer()
                // With zero delay the first tick comes at once, so setTime(5000) first shows 4 s
                // and finishes on the fifth message.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(0)
                    }
                }, 0, 1000)
            }
        })
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
        handler.removeMessages(0)
        Log.e("clock3", "cancel")
    }

    /**
     *格式化时间
     * millisUntilFinished 毫秒值
     */
    fun formatTime(millisUntilFinished: Long) {
        // Minutes are not capped at 60; e.g. 754000 ms gives 754 s, min 12, sec 34, shown as 1 2 3
        // 4, while 123 minutes puts 12 into the first field and 3 into the second.
        var time: Long = if (millisUntilFinished < 1000) {
            1000L
        } else {
            millisUntilFinished
        }
        time /= 1000
        val sec = time % 60
        val min = time / 60
        if (sec < 10) {
            findViewById<TextView>(R.id.tv3).setText(0.toString())
            findViewById<TextView>(R.id.tv4).setText(sec.toString())
        } else {
            findViewById<TextView>(R.id.tv3).setText((sec / 10).toString())
            findViewById<TextView>(R.id.tv4).setText((sec % 10).toString())
        }

        if (min < 10) {
            findViewById<TextView>(R.id.tv1).setText(0.toString())
            findViewById<TextView>(R.id.tv2).setText(min.toString())
        } else {
            findViewById<TextView>(R.id.tv1).setText((min / 10).toString())
            findViewById<TextView>(R.id.tv2).setText((min % 10).toString())

        }
    }


    /**
     * A null pointColor gives the single separator colorAccent, and a null textColor gives all
     * four digits white.
     */
    fun setBackGroudDrawable(resId: Int, pointColor: Int? = null, textColor: Int? = null) {
        findViewById<TextView>(R.id.tv1).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv2).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv3).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tv4).setBackgroundResource(resId)

        if (pointColor == null) {
            findViewById<TextView>(R.id.tv_point).setTextColor(resources.getColor(R.color.colorAccent))
        } else {
            findViewById<TextView>(R.id.tv_point).setTextColor(pointColor)

        }


        if (textColor == null) {
            findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv4).setTextColor(resources.getColor(R.color.white))
        } else {
            findViewById<TextView>(R.id.tv1).setTextColor(textColor)
            findViewById<TextView>(R.id.tv2).setTextColor(textColor)
            findViewById<TextView>(R.id.tv3).setTextColor(textColor)
            findViewById<TextView>(R.id.tv4).setTextColor(textColor)
        }
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            time -= 1000
            // Ending the count calls stop, which cancels the timer and removes ticks already
            // queued on handler.
            if (time <= 0) {
                timeOver = true
                visibility = View.GONE
                findViewById<TextView>(R.id.tv1).setText("0")
                findViewById<TextView>(R.id.tv2).setText("0")
                findViewById<TextView>(R.id.tv3).setText("0")
                findViewById<TextView>(R.id.tv4).setText("0")
                timeOverListener?.let { it.onTimeOver() }
                stop()
            } else {
                formatTime(time)
            }
            Log.e("clock3", time.toString())


        }
    }
}
