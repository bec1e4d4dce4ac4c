/*
 * Works like EmailAutoTokenizer: the token runs from the first '@' to the next '@' at or after the
 * cursor, and terminateToken leaves the text unchanged.
 */
package com.dalvitro.dalvitro.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class MailBoxAssociateTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    boolean flag=true;

    public int findTokenStart(CharSequence text, int cursor) {
        String textStr=text.toString();
        int i =textStr.indexOf("@");
        if (i < 0) {
            i =text.length();
        }
        // The strict comparison differs from EmailAutoTokenizer when the '@' index equals the
        // token end. For "ann@gm" with cursor 2, or any text without '@', it yields an empty token
        // at that index instead of starting at 0.
        if (i> findTokenEnd(text, cursor))
            return 0;
        return i;
    }

    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        while (i < len) {

            if (text.charAt(i) == '@') {
                return i;
            } else {
                i++;
            }

        }

        return len;
    }

    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && text.charAt(i - 1) == ' ')
            i--;

        // Only the last non-space character is checked, and no separator is ever appended.
        if (i > 0 && text.charAt(i - 1) == '@') {
            return text;
        } else {
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text);
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                return sp;
            } else {
                return text;
            }
        }

    }
}
