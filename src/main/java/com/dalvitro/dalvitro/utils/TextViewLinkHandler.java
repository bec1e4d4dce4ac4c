/*
 * A LinkMovementMethod that, when a finger lifts, finds the URLSpan under the touch point and
 * passes its URL to the subclass's onLinkClick instead of using the default link handling. Every
 * other touch action goes to the base class.
 */
package com.dalvitro.dalvitro.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        // Down and move events go to the base class, so scrolling and pressing behave as in
        // LinkMovementMethod.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Removing the padding and adding the scroll offset turns view coordinates into layout
        // coordinates, which getLineForVertical and getOffsetForHorizontal expect.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = buffer.getSpans(off,off, URLSpan.class);
        
        // Only the first span at that offset is reported. The event is consumed even when no link
        // was hit.
        if (link.length != 0) {
            onLinkClick(link[0].getURL());
        }
        return true;
    }

    /**
     * 链接的点击事件
     * @param url 链接本身
     */

    public abstract void onLinkClick(String url);
}
