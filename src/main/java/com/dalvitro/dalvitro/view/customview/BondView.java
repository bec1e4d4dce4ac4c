/*
 * Lays out an image with a small indicator view over it, inflated from view_bond into this
 * FrameLayout; the image can come from a styled attribute and the indicator is toggled by
 * showPoint.
 */
package com.dalvitro.dalvitro.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvitro.dalvitro.R;

public class BondView extends FrameLayout {

    private ImageView mImage;
    private Drawable mImageSrc;
    private View mPointView;

    public BondView(Context context) {
        this(context, null);
    }

    public BondView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        @SuppressLint("Recycle") TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BondView, defStyleAttr, 0);
        // Reads index 0 of the BondView styleable; when the attribute is absent the drawable is
        // null and the layout's own image stays.
        mImageSrc = ta.getDrawable(0);
        ta.recycle();
        init(context);

    }

    private void init(Context context) {
        inflate(context, R.layout.view_bond, this);
        mImage = (ImageView) findViewById(R.id.iv_image);
        mPointView = findViewById(R.id.view_red_point);
        if (mImageSrc != null) {
            mImage.setImageDrawable(mImageSrc);
        }
    }

    public void showPoint(boolean show) {
        if (show) {
            mPointView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so hiding it does not shift
            // the image.
            mPointView.setVisibility(INVISIBLE);
        }
    }

}
