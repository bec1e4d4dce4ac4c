/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager system service.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        // SHOW_FORCED keeps it up until it is closed explicitly.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext        上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Needs the EditText to be attached to a window, because its token names the window whose
        // keyboard is hidden. Flags 0 hide the keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
