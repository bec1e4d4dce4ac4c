/*
 * Maps the finger's x to a fraction of the track clamped to 0..1; a touch picks the thumb on its
 * side or, between them, the nearer one, and that thumb jumps to the finger and follows it without
 * passing the other. Values are min plus fraction times the span (fraction 0.25 of 0..100 gives
 * 25); the label drawn above shows the callback's string for both values cut to int, and lifting
 * or cancelling reports both as floats.
 */
package cn.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for DoubleHeadedDragonBar (cn.bar), a range bar not served by Maven Central. Two thumbs
 * on one track pick a low and a high value between the min and max values; the label above the
 * track comes from the callback, which also gets both values when the finger lifts. Setting the
 * min or max value selects the whole range again. Draws everything itself and inflates no layout.
 */
public class DoubleHeadedDragonBar extends View {

    public interface DhdBarCallBack {
        String getMinMaxString(int min, int max);

        void onEndTouch(float min, float max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private DhdBarCallBack callBack;
    private int minValue = 0;
    private int maxValue = 100;
    // Thumb positions as fractions of the track, low <= high.
    private float low = 0f;
    private float high = 1f;
    // 1 while the low thumb is dragged, 2 for the high thumb, 0 otherwise.
    private int dragged;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        low = 0f;
        high = 1f;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        low = 0f;
        high = 1f;
        invalidate();
    }

    private float radius() {
        return 10 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + radius();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - radius() - trackLeft());
    }

    private float valueAt(float fraction) {
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + paint.getTextSize() * 1.5f + 2 * radius() + 4 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius() - 2 * density;
        float lowX = trackLeft() + low * trackWidth();
        float highX = trackLeft() + high * trackWidth();

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(lowX, y, highX, y, paint);

        for (float x : new float[]{lowX, highX}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, y, radius() - density, paint);
        }

        if (callBack != null) {
            String label = callBack.getMinMaxString((int) valueAt(low), (int) valueAt(high));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(label == null ? "" : label, (lowX + highX) / 2f, y - radius() - 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - trackLeft()) / trackWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (fraction < low) dragged = 1;
                else if (fraction > high) dragged = 2;
                else if (low == high) dragged = high >= 1f ? 1 : 2;
                else dragged = fraction - low <= high - fraction ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged == 1) low = Math.min(fraction, high);
                else if (dragged == 2) high = Math.max(fraction, low);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != 0 && callBack != null) {
                    callBack.onEndTouch(valueAt(low), valueAt(high));
                }
                dragged = 0;
                return true;
            default:
                return true;
        }
    }
}
