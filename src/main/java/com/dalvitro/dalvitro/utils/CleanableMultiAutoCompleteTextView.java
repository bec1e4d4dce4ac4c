/*
 * Keeps the clear icon in step with the field through updateClearIcon, which the constructor, text
 * changes and focus changes all call. onTouchEvent handles taps on the icon before the normal text
 * handling sees them. Clearing the text fires onTextChanged, which then removes the icon.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.core.content.ContextCompat;

/**
 * A MultiAutoCompleteTextView with a clear icon at its end, shown while it has focus and text;
 * tapping the icon empties the field.
 */
public class CleanableMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    private Drawable clearDrawable;

    public CleanableMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = getLineHeight();
        // Makes the icon a square as tall as one line of text; the touch zone in onTouchEvent uses
        // this width.
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable of the left, top, right, bottom array.
        Drawable end = getCompoundDrawables()[2];
        // The zone runs from the icon's left edge to the view's right edge. For example, with
        // width 600, paddingRight 20 and an icon 48 wide, any x of 532 or more hits.
        if (end != null && end == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in the zone is consumed, so the field's own touch handling never sees
            // it; only the release clears the text.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // Called from the super constructor (setText) before clearDrawable is set.
        if (clearDrawable == null) return;
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = hasFocus() && length() > 0 ? clearDrawable : null;
        // Comparing first means an unchanged icon triggers no new compound-drawable layout on each
        // keystroke.
        if (drawables[2] != end) {
            setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
        }
    }
}
