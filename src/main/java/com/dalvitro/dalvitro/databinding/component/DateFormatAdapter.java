/*
 * Declares the binding adapter that data binding calls for a dateTime attribute on a TextView,
 * passing a long.
 */
package com.dalvitro.dalvitro.databinding.component;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class DateFormatAdapter {

    @BindingAdapter("dateTime")
    public static void setText( TextView textView, long dateTime) {
    }
}
