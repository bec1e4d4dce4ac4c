/*
 * Five-icon rating picker: the constructor inflates a layout holding five ImageViews and registers
 * this view as the click handler for all of them. A click or a setRate call repaints icons two to
 * five red up to the chosen level and gray beyond it, stores the level in rate, and reports it to
 * the optional OnRateSelectListener. Neither path ever repaints icon one, so it keeps whatever
 * drawable the layout gives it. The icon fields are set only in the three-argument constructor,
 * which the other two constructors reach by chaining, so setRate can be called right after
 * construction.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvitro.dalvitro.R;

public class RateView extends LinearLayout implements View.OnClickListener {


    private ImageView rate1;
    private ImageView rate2;
    private ImageView rate3;
    private ImageView rate4;
    private ImageView rate5;
    /**
     * Current level, 1 to 5 after any click; it starts at 5 before any click or setRate call, and
     * the icons are not repainted to match it at construction.
     */
    private int rate = 5;

    public int getRate() {
        return rate;
    }

    /**
     * Stores the value first, then repaints and notifies only for 1 to 5; any other value, such as
     * 0 or 6, is still stored and returned by getRate but changes no icon and fires no callback.
     * Unlike onClick, each case here calls the listener itself, so calling setRate from inside
     * onRateSelect re-enters this method.
     */
    public void setRate(int rate) {
        this.rate = rate;
        switch (this.rate){
            // Example: setRate(1) grays icons two to five, leaving only the first icon as the
            // layout drew it, and reports 1.
            case 1:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                if(onRateSelectListener!=null) {
                    onRateSelectListener.onRateSelect(1);
                }
                break;
            case 2:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                if(onRateSelectListener!=null) {
                    onRateSelectListener.onRateSelect(2);
                }
                break;
            case 3:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                if(onRateSelectListener!=null) {
                    onRateSelectListener.onRateSelect(3);
                }
                break;
            case 4:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                if(onRateSelectListener!=null) {
                    onRateSelectListener.onRateSelect(4);
                }
                break;
            case 5:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                if(onRateSelectListener!=null) {
                    onRateSelectListener.onRateSelect(5);
                }
                break;
        }
    }

    public RateView(Context context) {
        this(context,null);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // returned view is this view and the lookups below search its children; the layout must
        // define all five ids, or the setOnClickListener calls below fail on null.
        View view = View.inflate(context, R.layout.view_rate, this);
        rate1 = (ImageView) view.findViewById(R.id.rate1);
        rate2 = (ImageView) view.findViewById(R.id.rate2);
        rate3 = (ImageView) view.findViewById(R.id.rate3);
        rate4 = (ImageView) view.findViewById(R.id.rate4);
        rate5 = (ImageView) view.findViewById(R.id.rate5);
        // All five icons share one listener, this view, and onClick tells them apart by id.
        rate1.setOnClickListener(this);
        rate2.setOnClickListener(this);
        rate3.setOnClickListener(this);
        rate4.setOnClickListener(this);
        rate5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id outside the five cases changes nothing here, but the listener below still fires
        // with the previous rate.
        switch (view.getId()) {
            case R.id.rate1:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                // The new level is stored after repainting, so the single callback after the
                // switch sees it.
                rate = 1;
                break;
            case R.id.rate2:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate = 2;
                break;
            case R.id.rate3:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate = 3;
                break;
            case R.id.rate4:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_gray));
                rate = 4;
                break;
            case R.id.rate5:
                rate2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_red));
                rate = 5;
                break;
        }
        // Fires on every click, even a repeat click on the same icon, so listeners can receive the
        // same level several times in a row.
        if(onRateSelectListener!=null) {
            onRateSelectListener.onRateSelect(rate);
        }
    }

    /**
     * Optional; while null, clicks and setRate only repaint and store the level.
     */
    private OnRateSelectListener onRateSelectListener;

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnRateSelectListener(OnRateSelectListener onRateSelectListener) {
        this.onRateSelectListener = onRateSelectListener;
    }

    /**
     * Receives a level from 1 to 5, from either a click or an in-range setRate call.
     */
    public interface OnRateSelectListener {
        void onRateSelect(int rate);
    }
}
