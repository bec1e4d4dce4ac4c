/*
 * Draws the data as rows 40 dp tall around the centred selected row; a drag adds to an offset
 * clamped between the first and last row, and on release the selection moves by the offset rounded
 * to whole rows (an offset of 1.6 rows from row 2 lands on row 4), the offset clears, and the
 * listener gets its item and position; empty data reports nothing.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker (com.itheima.wheelpicker), not served by Maven Central. A vertical wheel
 * of text rows with the selected row in the middle; dragging scrolls it, and on release it settles
 * on the nearest row and reports that row to the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    // Pixels scrolled past the selected row while a finger drags.
    private float offset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centreY - rowHeight / 2, getWidth(), centreY - rowHeight / 2, paint);
        canvas.drawLine(0, centreY + rowHeight / 2, getWidth(), centreY + rowHeight / 2, paint);
        float textShift = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centreY + (i - selected) * rowHeight - offset;
            if (y < -rowHeight || y > getHeight() + rowHeight) continue;
            paint.setColor(Math.abs(y - centreY) < rowHeight / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), centreX, y - textShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                float scrolled = selected * rowHeight + offset;
                scrolled = Math.max(0, Math.min(scrolled, (data.size() - 1) * rowHeight));
                offset = scrolled - selected * rowHeight;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (data.isEmpty()) return true;
                selected = Math.max(0, Math.min(Math.round(selected + offset / rowHeight), data.size() - 1));
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
                return true;
            default:
                return true;
        }
    }
}
