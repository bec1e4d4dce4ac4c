/*
 * A promotion line whose HTML may embed one custom date tag with time, color and size attributes.
 * setPromotionText strips the tag with handlerHtml and shows the rest as linked HTML. It uses
 * color to style the countdown clock and size for the text size. time is read as milliseconds: the
 * clock is started from it when positive and hidden otherwise. stopClock stops that countdown.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.TextViewLinkHandler;

import java.util.HashMap;

public class PromotionTextView extends RelativeLayout {

    private TextView tv_promotion;
    private ClockView4 cv_promotion_time;

    public PromotionTextView(Context context) {
        this(context, null, 0);
    }

    public PromotionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_promotion_textview, this);
        tv_promotion = findViewById(R.id.tv_promotion);
        cv_promotion_time = findViewById(R.id.cv_promotion_time);
    }

    public void setPromotionText(String text) {
        HashMap<String, String> map = null;
        // If the parse throws, map stays null and none of the views change.
        try {
            map = handlerHtml(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map == null) {
            return;
        }
        String html = map.get("html");
        if (!TextUtils.isEmpty(html)) {
            tv_promotion.setText(Html.fromHtml(html));
            tv_promotion.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        DeepLinkUtils.getInstance().deepLink(getContext(), url);
                    }
                }
            });

            String color = map.get("color");

            if (!TextUtils.isEmpty(color)) {
                cv_promotion_time.setTextColor(color);
            }

            String size = map.get("size");
            if (!TextUtils.isEmpty(size)) {
                // The number comes before "px", e.g. "14px;" gives ["14", ";"] and a bare "14px"
                // gives ["14"].
                String[] strings = size.split("px");

                if (strings.length >= 1) {
                    int value = Integer.parseInt(strings[0]);
                    tv_promotion.setTextSize(value);
                }
            }


            String time = map.get("time");
            // Text without a date tag yields no time entry, so the clock is hidden.
            if (TextUtils.isEmpty(time) || Long.parseLong(time) <= 0) {
                cv_promotion_time.setVisibility(View.GONE);
            } else {
                cv_promotion_time.setVisibility(View.VISIBLE);
                long t = Long.parseLong(time);
                // Milliseconds become whole seconds. A time under 1000 ms gives 0, so the clock is
                // left visible but is neither set nor started.
                t /= 1000;
                if (t == 0) {
                    return;
                }
                // Example: 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and 1
                // second.
                int day = (int) (t / (24 * 60 * 60));
                int hour = (int) (t % (24 * 60 * 60) / (60 * 60));
                int minute = (int) (t % (60 * 60) / 60);
                int second = (int) (t % 60);
                cv_promotion_time.setTime(day, hour, minute, second);

                cv_promotion_time.start();
            }
        }

    }

    private HashMap<String, String> handlerHtml(String html) {
        String time = "";
        String color = "";
        String size = "";

        // Without a date tag, only the html entry is present, so time, color and size read as null
        // in setPromotionText.
        if (!html.contains("<date")) {
            HashMap<String, String> strings = new HashMap<>();
            strings.put("html", html);
            return strings;
        }
        //获取<date 的位置
        int min = html.indexOf("<date");
        // 7 is the length of "</date>", so the cut includes the closing tag.
        int max = html.indexOf("</date>") + 7;

        String subString = html.substring(min, max);
        // replace removes the tag text literally, wherever it occurs.
        html = html.replace(subString, "");
        // Attributes are read only when "time='" occurs exactly once in the tag, and each value
        // runs up to its next single quote.
        String[] split = subString.split("time='");

        if (split.length == 2) {
            String value = split[1];
            int index = value.indexOf("'");
            time = value.substring(0, index);

            //获取颜色&&字体大小
            String[] split2 = value.split("color='");
            if (split2.length == 2) {
                String value2 = split2[1];
                int index2 = value2.indexOf("'");
                color = value2.substring(0, index2);


                String[] splitSieze = split2[1].split("size='");
                if (splitSieze.length == 2) {
                    value2 = splitSieze[1];
                    index2 = value2.indexOf("'");
                    size = value2.substring(0, index2);
                }

            } else {
                String[] splitSieze = split2[0].split("size='");
                if (splitSieze.length == 2) {
                    String value2 = splitSieze[1];
                    int index2 = value2.indexOf("'");
                    size = value2.substring(0, index2);
                }
            }
        }

        HashMap<String, String> strings = new HashMap<>();
        strings.put("html", html);
        strings.put("time", time);
        strings.put("color", color);
        strings.put("size", size);
        return strings;
    }

    public void stopClock() {
        cv_promotion_time.stop();
    }
}
