/*
 * Sets a TextView's text from an HTML string bound through the html attribute.
 */
package com.dalvitro.dalvitro.databinding.component;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {

    @BindingAdapter("html")
    public static void setHtmlText(TextView textView, String value) {
        // Null or empty input keeps whatever text the view already had.
        if (TextUtils.isEmpty(value)) return;
        textView.setText(Html.fromHtml(value));
    }
}
