/*
 * Acts as a Tokenizer for a MultiAutoCompleteTextView. The token runs from the first '@' in the
 * text to the next '@' at or after the cursor, or to the end of the text.
 */
package com.dalvitro.dalvitro.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class EmailAutoTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    @Override
    public int findTokenStart(CharSequence text, int current) {
        String textStr=text.toString();
        int i =textStr.indexOf("@");
        if (i < 0) {
            i =text.length();
        }
        if (i>= findTokenEnd(text, current))
            return 0;
        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int current) {
        int i = current;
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

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && text.charAt(i - 1) == ' ')
            i--;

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
