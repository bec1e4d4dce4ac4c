/*
 * A text view that draws exactly as AppCompatTextView does, since its onDraw only defers to the
 * parent; the three constructors pass their arguments straight through, so it can be built from
 * code or from XML.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SaleTextView extends AppCompatTextView {
    public SaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
