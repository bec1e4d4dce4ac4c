/*
 * Shows a countdown as "hh : mm : ss" in an inflated layout, then hides itself at zero and calls
 * timeOverListener. Each running CountDownTimer is registered under an integer key in the
 * companion's timers map. Starting a countdown under a key cancels whatever timer last used that
 * key, from any instance. setTime starts or restarts the countdown, and stop with the same key
 * cancels it. onFinish calls stop itself.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import java.util.Locale

class ClockView5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var time: Long = 0

    private var countDownTimer: CountDownTimer? = null
    /**
     * Key under which this view's current timer is stored in timers; setTime replaces it on every
     * call.
     */
    private var key: Int = 0
    /**
     * Stays true until setTime gets a positive time, and becomes true again in onFinish.
     */
    var timeOver = false

    init {
        LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.view_clock_5, this)
        timeOver = true
    }


    fun setTime(time: Long,key :Int) {
        // Locks on the class because all instances share timers.
        synchronized(ClockView5::class.java) {
            if (time > 0L) timeOver = false //未结束
            this.time = time
            // Drops this view's old entry only while the map still holds this view's own timer, so
            // a key that another view has since taken over is left alone.
            if (countDownTimer != null && timers.get(this.key) === countDownTimer) timers.remove(this.key)
            countDownTimer?.cancel()
            countDownTimer = null
            this.key = key
            if(timers.get(key)!= null){
                timers.get(key).cancel()
                timers.remove(key)
                countDownTimer = null
            }
            if (countDownTimer == null) {
                countDownTimer = object : CountDownTimer(time, 1000L) {
                    override fun onFinish() {
                        // 倒计时结束时的逻辑
                        val textView = findViewById<TextView>(R.id.tv_time)
                        textView.text = "00:00:00"
                        timeOver = true
                        visibility = View.GONE
                        if (null != timeOverListener) {
                            timeOverListener!!.onTimeOver()
                        }
                        // Removes the finished timer from timers and clears countDownTimer.
                        stop(key)
                    }
                    override fun onTick(millisUntilFinished: Long) {
                        // 倒计时每秒更新一次的逻辑
                        formatTime(millisUntilFinished)
                    }
                }

                if(timers.get(key)!= null){
                    timers.get(key)?.cancel()
                    timers.remove(key)
                }
                timers.put(key,countDownTimer!!)
                // 开始倒计时
                countDownTimer?.start()
            }
        }
    }


    fun stop(key :Int) {
        timers.get(key)?.cancel()
        timers.remove(key)
        countDownTimer?.cancel() // 停止倒计时
        countDownTimer = null
       Log.e("clock5" ,"cancel")
    }

    fun formatTime(leftTime: Long) {
        // Example: 3725000 ms gives 3725 s, so hour 1, min 2, sec 5 and the text "01 : 02 : 05 ".
        // Hours are not wrapped at 24.
        val allsec = leftTime/ 1000
        val hour=allsec/3600
        val min=(allsec%3600)/60
        val sec=allsec%60
        val timeStr = String.format(Locale.getDefault(),"%02d : %02d : %02d ", hour, min, sec)
        val tv_time = findViewById<TextView>(R.id.tv_time)
        tv_time.text = timeStr
    }

    var timeOverListener: TimeOverListener? = null

    interface TimeOverListener {
        fun onTimeOver()
    }

    companion object {
        // Running countdowns by key, shared across all instances
        private val timers: SparseArray<CountDownTimer> = SparseArray()
    }
}
