/*
 * A spinner that also reports reselection: when setSelection picks the position already selected,
 * it calls the item-selected listener itself.
 */
package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {

    private static final String TAG = "ybz_spinner";

    /**
     * Selected position just before the latest setSelection call; starts at 0.
     */
    private int lastPosition = 0;


    public MySpinner(Context context, int mode) {
        super(context, mode);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }


    /**
     * Compares the requested position with the one selected before the call. For example, with
     * item 2 selected, setSelection(2, true) makes the listener run with position 2. A listener
     * must be set, since it is called without a null check.
     */
    @Override
    public void setSelection(int position, boolean animate) {

        lastPosition = getSelectedItemPosition();
        super.setSelection(position, animate);
        if (position == lastPosition) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
        lastPosition = position;
    }

    /**
     * Same flow as the two-argument overload, without the animate flag.
     */
    @Override
    public void setSelection(int position) {

        lastPosition = getSelectedItemPosition();
        super.setSelection(position);
        if (position == lastPosition) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
        lastPosition = position;
    }
}
