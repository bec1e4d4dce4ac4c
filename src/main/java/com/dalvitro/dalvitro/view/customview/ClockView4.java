/*
 * Shows a countdown of days, hours, minutes and seconds, with one TextView per decimal digit.
 * setTime splits the values into digits and writes them. start then has a Timer post a message
 * every second to a Handler that runs countDown, which decrements the shown digits with borrows
 * and calls stop once the days run out. The digit views' text is the only running state, so
 * setTime must come before start so each digit view holds a number to parse. The Timer is static:
 * start does nothing while any instance's timer runs, and stop from any instance cancels it.
 */
package com.dalvitro.dalvitro.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class ClockView4 extends LinearLayout {

    /**
     * Shared by every ClockView4, and null whenever no countdown is running.
     */
    private static Timer timer;
    private Context context;

    private TextView tv_day_decade;
    private TextView tv_day_unit;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;
    private TextView tv_day_des;
    private TextView tv_h;
    private TextView tv_m;
    private TextView tv_s;

    /**
     * These digit values are only set and read inside setTime; countDown works on the TextView
     * texts instead.
     */
    private int day_unit, day_decade, hour_unit, hour_decade, min_unit, min_decade, sec_unit, sec_decade;

    private TextView tv_point_1;
    private TextView tv_point_2;

    public ClockView4(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClockView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClockView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = inflate(context, R.layout.view_clock4, this);
        tv_day_decade = view.findViewById(R.id.tv_day_decade);
        tv_day_unit = view.findViewById(R.id.tv_day_unit);
        tv_hour_decade = view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = view.findViewById(R.id.tv_hour_unit);
        tv_min_decade = view.findViewById(R.id.tv_min_decade);
        tv_min_unit = view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = view.findViewById(R.id.tv_sec_unit);
        tv_day_des = view.findViewById(R.id.tv_day_des);

        tv_point_1 = view.findViewById(R.id.tv_point_1);
        tv_point_2 = view.findViewById(R.id.tv_point_2);

        tv_h = view.findViewById(R.id.tv_h);
        tv_m = view.findViewById(R.id.tv_m);
        tv_s = view.findViewById(R.id.tv_s);
    }


    /**
     * Created on the thread that builds the view, so messages sent from the Timer's background
     * thread are handled back on that thread, where countDown updates the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }

    };

    public void start() {

        // A second start while the timer exists is ignored, so ticks never double up.
        if (timer == null) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }

            };
            // With zero delay the first decrement happens as soon as start runs, then every 1000
            // ms.
            timer.schedule(task, 0, 1000);
        }

    }


    public void stop() {
        // Stopping also hides the whole view; start does not make it visible again.
        setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setTime(int day, int hour, int minute, int second) {

        // Hours must be 0–23 and minutes and seconds 0–59; days only need to be non-negative.
        if (minute >= 60 || second >= 60 || hour >= 24 || hour < 0 || minute < 0 || second < 0 || day < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }


        // Each value is split into tens and ones: for hour 17, hour_decade is 1 and hour_unit is
        // 17 - 10 = 7.
        day_decade = day / 10;
        day_unit = day - day_decade * 10;

        hour_decade = hour / 10;
        hour_unit = hour - hour_decade * 10;

        min_decade = minute / 10;
        min_unit = minute - min_decade * 10;

        sec_decade = second / 10;
        sec_unit = second - sec_decade * 10;


        // The day views are hidden when day is 0 and shown again otherwise.
        if (day == 0) {
            tv_day_decade.setVisibility(View.GONE);
            tv_day_des.setVisibility(View.GONE);
            tv_day_unit.setVisibility(View.GONE);
        } else {
            tv_day_decade.setVisibility(View.VISIBLE);
            tv_day_des.setVisibility(View.VISIBLE);
            tv_day_unit.setVisibility(View.VISIBLE);
        }

        tv_day_decade.setText(day_decade + "");
        tv_day_unit.setText(day_unit + "");

        tv_hour_decade.setText(hour_decade + "");
        tv_hour_unit.setText(hour_unit + "");

        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");


        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");

    }

    /**
     * Relies on && short-circuiting, so each digit is decremented only when every lower digit
     * borrowed. For 01:00:00 the seconds wrap to 59 and the minutes to 59, then hour_unit goes
     * from 1 to 0 without borrowing, giving 00:59:59.
     */
    private void countDown() {

        /**
         * 原理：对每一个代表每一位的textView做循环判断，0-9或者0-5之间循环，
         * textView在每一轮循环 -1，如果出现 -1 ，则一直往高位借位，直到不为负数或者高位为负数；
         * 若高位为负数，则停止计时；
         */
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade) && isCarry4Unit(tv_min_unit)
                && isCarry4Decade(tv_min_decade) && isCarry4Unit(tv_hour_unit) && isCarry4Decade(tv_hour_decade)) {
            // Reached only when the clock showed 00:00:00, after which minutes and seconds have
            // wrapped to 59 and the hour digits to 5 and 9. If the day digits also borrow, stop
            // ends the countdown; otherwise one day was taken off and the hours are overwritten to
            // 23, giving 23:59:59.
            if (isCarry4Unit(tv_day_unit) && isCarry4Decade(tv_day_decade)) {
                stop();
            } else {
                tv_hour_decade.setText(2 + "");
                tv_hour_unit.setText(3 + "");
            }
        }

    }

    /**
     * 是否进一
     *
     * @param textView 输入的textView
     * @return true就执行高位-1
     */
    private boolean isCarry4Decade(TextView textView) {
        // Parses the digit from the view's text; decrementing 0 wraps to 5, the top tens digit of
        // minutes and seconds, and reports a borrow.
        int num_decade = Integer.valueOf(textView.getText().toString());
        num_decade -= 1;

        if (num_decade < 0) {
            textView.setText(5 + "");
            return true;
        } else {
            textView.setText(num_decade + "");
            return false;

        }

    }

    /**
     * 是否进一
     *
     * @return true就执行上一级-1
     */
    private boolean isCarry4Unit(TextView textView) {
        // Works like isCarry4Decade but for ones digits, wrapping from 0 to 9.
        int num_unit = Integer.valueOf(textView.getText().toString());
        num_unit -= 1;

        if (num_unit < 0) {

            textView.setText(9 + "");
            return true;
        } else {
            textView.setText(num_unit + "");

            return false;
        }


    }

    /**
     * 设置数字颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        // Colors the digits, the day label and the separators; the h, m and s labels keep their
        // color here, unlike in the String overload.
        tv_day_decade.setTextColor(color);
        tv_day_unit.setTextColor(color);
        tv_hour_decade.setTextColor(color);
        tv_hour_unit.setTextColor(color);
        tv_min_decade.setTextColor(color);
        tv_min_unit.setTextColor(color);
        tv_sec_decade.setTextColor(color);
        tv_sec_unit.setTextColor(color);
        tv_day_des.setTextColor(color);
        tv_point_1.setTextColor(color);
        tv_point_2.setTextColor(color);

    }

    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // any view has been recolored.
        tv_day_decade.setTextColor(Color.parseColor(color));
        tv_day_unit.setTextColor(Color.parseColor(color));
        tv_hour_decade.setTextColor(Color.parseColor(color));
        tv_hour_unit.setTextColor(Color.parseColor(color));
        tv_min_decade.setTextColor(Color.parseColor(color));
        tv_min_unit.setTextColor(Color.parseColor(color));
        tv_sec_decade.setTextColor(Color.parseColor(color));
        tv_sec_unit.setTextColor(Color.parseColor(color));
        tv_day_des.setTextColor(Color.parseColor(color));
        tv_point_1.setTextColor(Color.parseColor(color));
        tv_point_2.setTextColor(Color.parseColor(color));


        tv_h.setTextColor(Color.parseColor(color));
        tv_m.setTextColor(Color.parseColor(color));
        tv_s.setTextColor(Color.parseColor(color));
    }


    public void setBackGround(String color) {
        // Only the hour, minute and second digits get the background; the day digits keep theirs,
        // and the two separators take the color as text color.
        tv_hour_decade.setBackgroundColor(Color.parseColor(color));
        tv_hour_unit.setBackgroundColor(Color.parseColor(color));
        tv_min_decade.setBackgroundColor(Color.parseColor(color));
        tv_min_unit.setBackgroundColor(Color.parseColor(color));
        tv_sec_decade.setBackgroundColor(Color.parseColor(color));
        tv_sec_unit.setBackgroundColor(Color.parseColor(color));
        tv_point_1.setTextColor(Color.parseColor(color));
        tv_point_2.setTextColor(Color.parseColor(color));
    }
}
