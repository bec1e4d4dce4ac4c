/*
 * Counts down to a target time and writes the remainder into one TextView. setTime starts a first
 * CountDownTimer that ticks every 1000 ms, or every 100 ms when less than a day is left. While the
 * interval is still 1000, formatTime hands over to a second 100 ms timer as soon as the remainder
 * drops below a day, and from then on the text includes milliseconds. Both timers are also stored
 * in the process-wide timers map under the key plus "1" or "2", so starting a clock with a key
 * already in use cancels the timer registered there. Detaching cancels the timers but keeps
 * endTime, and reattaching restarts from the time still left.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R
import java.util.Locale

/**
 * 时间转换钟表
 */

class ClockView : LinearLayout {
    /**
     * Null until the first start, and setTime uses it as the guard against starting twice.
     */
    var countDownTimer1: CountDownTimer? = null
    var countDownTimer2: CountDownTimer? = null

    private var key: String? = null
    var countDownInterval: Long = 0
    private var endTime: Long = 0
    private var pausedOnDetach = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_clock, this, true)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ClockView, defStyleAttr, 0)

            val textColor = a.getColor(0, context.resources.getColor(R.color.color_e64545))
            val textSize = a.getDimensionPixelSize(1, context.resources.getDimension(R.dimen.x26).toInt())
            findViewById<TextView>(R.id.tv_time).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            findViewById<TextView>(R.id.tv_time).setTextColor(textColor)
            a.recycle()

        }
        countDownInterval = 1000
    }


    fun setTime(time: Long, key: String) {
        synchronized(ClockView::class.java) {
            // Only onAttachedToWindow resets countDownTimer1 to null, so once a clock has started,
            // later setTime calls on it return here, even after stop.
            if (time <= 0 || countDownTimer1 != null) {
                return
            }
            // 24 * 3600 * 1000 = 86,400,000 ms, one day. Below it the first timer already runs at
            // 100 ms, and formatTime shows milliseconds straight away.
            if (time < 24 * 3600 * 1000) {
                countDownInterval = 100
            }
            this.key = key
            initCountDowner(time)
        }
    }

    private fun initCountDowner(mills: Long) {
        synchronized(ClockView::class.java) {
            if (countDownTimer1 == null) {
                countDownTimer1 = object : CountDownTimer(mills, countDownInterval) {
                    override fun onFinish() {
                        val tv_time = findViewById<TextView>(R.id.tv_time)
                        tv_time.text = "00:00:00"
                        // Removes the map entry only if it still holds this timer, so a newer
                        // timer registered under the same key by another clock survives.
                        if (timers[key + "1"] === this) timers.remove(key + "1")
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val time = formatTime(millisUntilFinished)
                        val tv_time = findViewById<TextView>(R.id.tv_time)
                        tv_time.text = time
                        Log.e("clock1", time)
                    }
                }
                // key + 1 builds the same string as key + "1". Any timer already stored there is
                // cancelled before this one takes its place.
                if (timers.get(key + 1) != null) {
                    var timer = timers.get(key + 1)
                    timer?.cancel()
                    timers.remove(key + 1)
                }
                timers.put(key + 1, countDownTimer1!!)
                // elapsedRealtime keeps counting across wall-clock changes, so onAttachedToWindow
                // can work out the time left from endTime.
                endTime = SystemClock.elapsedRealtime() + mills
                countDownTimer1?.start()
            }
        }
    }

    internal fun formatTime(millisUntilFinished: Long): String {
        var time = ""
        if (millisUntilFinished == 0L) {
            time = "00:00:00"
        } else {
            // Example: 90,061,500 ms gives day 1, hours 1, minutes 1, second 1 and 500 ms, so "1d
            // 01h:01m:01s". With the 100 ms interval, 3,723,456 ms gives "01h:02m:03s.456ms".
            val hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
            val second = (millisUntilFinished % (1000 * 60)) / 1000
            val day = millisUntilFinished / (1000 * 60 * 60 * 24)
            val haomiao = millisUntilFinished % 1000
            time = String.format(Locale.getDefault(), "%dd %02dh:%02dm:%02ds", day, hours, minutes, second)
            if (millisUntilFinished < 24 * 3600 * 1000) {
                // Under one day: switch to the fast counter, or show milliseconds once it is running
                if (countDownInterval == 1000L) {
                    // Called from the first timer's onTick. initSecondCounter sets the interval to
                    // 100, so this branch runs at most once per start.
                    initSecondCounter(millisUntilFinished)
                } else {
                    time = String.format(Locale.getDefault(), "%02dh:%02dm:%02ds.%03dms", hours, minutes, second, haomiao)
                }
            }
        }
        return time
    }

    private fun initSecondCounter(mills: Long) {
        synchronized(ClockView::class.java) {
            countDownInterval = 100L
            countDownTimer2 = object : CountDownTimer(mills, countDownInterval) {
                override fun onFinish() {
                    val tv_time = findViewById<TextView>(R.id.tv_time)
                    tv_time.text = "00:00:00"
                    countDownTimer2?.cancel()
                    if (timers[key + "2"] === this) timers.remove(key + "2")
                }

                override fun onTick(millisUntilFinished: Long) {
                    var time = formatTime(millisUntilFinished)
                    val tv_time = findViewById<TextView>(R.id.tv_time)
                    tv_time.text = time
                }
            }
            if (timers.get(key + 2) != null) {
                var timer = timers.get(key + 2)
                timer?.cancel()
                timers.remove(key + 2)
            }
            timers.put(key + 2, countDownTimer2!!)
            // Timer 2 continues from the remainder timer 1 just reported, so cancelling timer 1
            // here leaves a single timer updating the text.
            countDownTimer1?.cancel()
            countDownTimer2?.start()
        }
    }

    fun setTextColor(textColor: Int) {
        val tv_time = findViewById<TextView>(R.id.tv_time)
        tv_time.setTextColor(textColor)
    }


    /**
     * Cancels whatever is registered under the given key, which may belong to another clock, as
     * well as this view's own two timers.
     */
    fun stop(key: String) {
        if (timers.get(key + "1") != null) {
            val timer = timers.get(key + "1")
            timer?.cancel()
        }
        if (timers.get(key + "2") != null) {
            timers.get(key + "2")?.cancel()
        }
        countDownTimer1?.cancel()
        countDownTimer2?.cancel()
        timers.remove(key + "1")
        timers.remove(key + "2")
        Log.e("clock1","cancel")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // There is nothing to pause if no timer was ever started.
        if (countDownTimer1 == null) return
        countDownTimer1?.cancel()
        countDownTimer2?.cancel()
        if (timers[key + "1"] === countDownTimer1) timers.remove(key + "1")
        if (timers[key + "2"] === countDownTimer2) timers.remove(key + "2")
        pausedOnDetach = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!pausedOnDetach) return
        pausedOnDetach = false
        val k = key ?: return
        val left = endTime - SystemClock.elapsedRealtime()
        if (left > 0) {
            // Clearing both timers lets setTime's guard pass. Resetting the interval to 1000 makes
            // setTime choose 100 again only when less than a day is left.
            countDownTimer1 = null
            countDownTimer2 = null
            countDownInterval = 1000
            setTime(left, k)
        } else {
            findViewById<TextView>(R.id.tv_time).text = "00:00:00"
        }
    }

    companion object {
        /**
         * Shared by every ClockView in the process. setTime and the two timer setups lock on the
         * ClockView class while they change it.
         */
        var timers: HashMap<String, CountDownTimer> = HashMap()
    }
}
