/*
 * Draws a horizontal progress bar: a white track across the full width and, over it, a bar filled
 * from the left edge to progress times the width, both mLineHeight tall and centred vertically.
 * The geometry is fixed on the first size change; onDraw just paints the two rectangles.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dalvitro.dalvitro.R;

public class GradientProgressBar extends View {

    private Paint mPaint;
    private Paint grayPaint;
    /**
     * A fraction of the width: 0.25 on a 400 px wide view fills 100 px.
     */
    private float progress = 0.5f;
    private boolean hasMeasured;
    int width;
    private int mLineHeight;
    private float mLeftY;
    private float mRightY;
    private final Context context;

    /**
     * Takes effect only if set before the first size change, and does not trigger a redraw.
     */
    public void setmLineHeight(int mLineHeight) {
        this.mLineHeight = mLineHeight;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_222222));

        grayPaint = new Paint();
        grayPaint.setColor(context.getResources().getColor(R.color.white));
        grayPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true);

        grayPaint.setStrokeWidth(5);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setAntiAlias(true);

        mLineHeight = (int) context.getResources().getDimension(R.dimen.x10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once; later size changes keep the first width and vertical position.
        if (!hasMeasured) {
            this.width = getWidth();
            hasMeasured = true;

            float yCenter = getHeight() * 0.5f;
            // For a height of 40 and mLineHeight of 10 the bar spans y 15 to 25; mLineHeight / 2
            // is integer division, so a line height of 11 uses 5.
            mLeftY = yCenter - mLineHeight / 2;
            mRightY = yCenter + mLineHeight / 2;

            // Both gradient stops use color_222222, so the fill is one solid color.
            mPaint.setShader(new LinearGradient(0, 0, width, 0,
                    context.getResources().getColor(R.color.color_222222),
                    context.getResources().getColor(R.color.color_222222), Shader.TileMode.MIRROR));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, mLeftY, width, mRightY, grayPaint);
        canvas.drawRect(0, mLeftY, width * progress, mRightY, mPaint);
    }
}
