/*
 * A ViewPager that ignores touches in a band at its top whose height is set by setHeaderHeight, so
 * swipes that start there are left to the child views.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoHeaderScrollViewPager extends ViewPager {

    private int headerHeight;
    private int view_y;

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public NoHeaderScrollViewPager(Context context) {
        super(context);
        init();
    }

    public NoHeaderScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Read once at construction; later moves of the view do not change this offset.
        view_y = (int) getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Only touches more than headerHeight below view_y can start a page drag; an
            // IllegalArgumentException from the base class is treated as no interception.
            if ((int)ev.getY() - view_y > headerHeight) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {

        }

        return false;
    }

}
