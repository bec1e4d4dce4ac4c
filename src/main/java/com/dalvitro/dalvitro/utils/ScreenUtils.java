/*
 * Returns screen width and height from a WindowManager fetched once, plus helpers that convert
 * between strings and byte arrays and insert a dash into an email string.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.dalvitro.dalvitro.view.BaseApplication;

public class ScreenUtils {
    /**
     * Initialised when the class loads, so BaseApplication.getContext() must already return a
     * context before any method here is first called.
     */
    private static  WindowManager wm = (WindowManager) BaseApplication.getContext()
            .getSystemService(Context.WINDOW_SERVICE);

    /**
     * 获取屏幕宽度
     *
     * @return
     */

    public static int getScreenWidth() {
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
    return size.x;
}

    /**
     * 获取屏幕高度
     *
     * @return
     */

    public static int getScreenHeight() {
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static byte[] strToByteArray(String str) {
        if (str == null) {
            return null;
        }
        // Uses the platform default charset; null input gives null instead of throwing.
        return str.getBytes();
    }

    /**
     * Reads the bytes like a C string, stopping at the first zero byte. For example, {65,66,0,67}
     * gives "AB". Each byte is cast directly to a char. A null array throws.
     */
    public static String ByteToString(byte[] bs){
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < bs.length ; i++) {
            if (bs[i] != 0x0) {
                sBuilder.append((char)bs[i]);
            }else {
                break;
            }
        }
        return sBuilder.toString();
    }
    public static String main(String email) {
        return generateEmailStr(email);
    }
    /**
     * Trims the input. A value that already contains "-" is returned unchanged. A value longer
     * than five characters gets a "-" after its fifth character, so "abcdefg" becomes "abcde-fg".
     * A value of five characters or fewer comes back trimmed, and null stays null.
     */
    public static String generateEmailStr(String email){
        if (email != null) {
            email = email.trim();
        }
        if (email != null&&email.contains("-")) {
           return email;
        } else if (email != null && email.length()>5) {
            String sizeString = email.substring(0,5) + "-"
                    + email.substring(5, email.length());

           return sizeString;

        }
        else {
            return email;
        }
    }

}
