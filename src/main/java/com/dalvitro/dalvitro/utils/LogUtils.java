/*
 * Logs a message at error level, splitting text over 4000 characters into 4000-character pieces.
 */
package com.dalvitro.dalvitro.utils;

import android.util.Log;

public class LogUtils {
    /**
     * 完全输出日志
     */
    public static void log(String tag,String msg){
        int num=4000;
        int max_msg=msg.length()/num;
        if (msg.length()>num){
            // Example: 9000 characters log as 0–4000, 4000–8000 and 8000–9000, and the last piece
            // takes the remainder.
            for (int i = 0; i <= max_msg && i * num < msg.length(); i++) {
                if ((i+1)*num>=msg.length()) {
                    Log.e(tag, msg.substring(i * num));
                } else {
                    Log.e(tag, msg.substring(i * num, (i+1)*num));
                }
            }
        }else {
            Log.e(tag,msg);
        }
    }
}
