/*
 * Draws five horizontal proportion bars, one per star level, for a ratings breakdown. Each
 * constructor inflates the layout and caches a filled and an unfilled view for every level, and
 * ratings hands each fraction to that level's change method. Each change method turns its fraction
 * into a pair of layout weights, so the filled and unfilled parts split the bar's width in
 * proportion.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;

public class Ratings extends FrameLayout {

    /**
     * Paired views per level: the _ratings view is the filled share and the _unratings view is the
     * remaining share of the same bar.
     */
    private View start1_ratings;
    private View start1_unratings;
    private View start2_ratings;
    private View start2_unratings;
    private View start3_ratings;
    private View start3_unratings;
    private View start4_ratings;
    private View start4_unratings;
    private View start5_ratings;
    private View start5_unratings;

    public Ratings(@NonNull Context context) {
        super(context);
        initView();
    }

    public Ratings(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Ratings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, so the ten fields are non-null afterwards as long as the
     * layout defines each id.
     */
    private void initView(){
        View.inflate(getContext(), R.layout.view_ratings, this);
        start1_ratings = findViewById(R.id.start1_ratings);
        start1_unratings = findViewById(R.id.start1_unratings);
        start2_ratings = findViewById(R.id.start2_ratings);
        start2_unratings = findViewById(R.id.start2_unratings);
        start3_ratings = findViewById(R.id.start3_ratings);
        start3_unratings = findViewById(R.id.start3_unratings);
        start4_ratings = findViewById(R.id.start4_ratings);
        start4_unratings = findViewById(R.id.start4_unratings);
        start5_ratings = findViewById(R.id.start5_ratings);
        start5_unratings = findViewById(R.id.start5_unratings);
    }
    /**
     * Each argument is the fraction from 0 to 1 of its bar to fill; the five need not add up to 1.
     * It can be called any number of times, since each call replaces the previous layout params.
     */
    public void  ratings(float oneStar,float twoStar,float threeStar,float fourStar,float fiveStar){

        changeOneStar(oneStar);
        changeTwoStar(twoStar);
        changeThreeStar(threeStar);
        changeFourStar(fourStar);
        changeFiveStar(fiveStar);


    }

    private void changeOneStar( float oneStar){
        // Scaling by 100 and casting truncates: 0.375 becomes 37 and the unfilled weight becomes
        // 63, so the pair always sums to 100.
        int i = (int) (oneStar * 100);
        // A width of 0 with a weight lets a LinearLayout parent share out width by weight alone;
        // both views get the same height so the bar stays level.
        LinearLayout.LayoutParams optionItem_layoutParams = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), i);
        start1_ratings.setLayoutParams(optionItem_layoutParams);
        LinearLayout.LayoutParams optionItem_layoutParams2 = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), 100 - i);
        start1_unratings.setLayoutParams(optionItem_layoutParams2);
    }

    /**
     * Same scheme as changeOneStar, applied to the second bar; the parameter name does not change
     * which bar it drives.
     */
    private void changeTwoStar( float oneStar){
        int i = (int) (oneStar * 100);
        LinearLayout.LayoutParams optionItem_layoutParams = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), i);
        start2_ratings.setLayoutParams(optionItem_layoutParams);
        LinearLayout.LayoutParams optionItem_layoutParams2 = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), 100 - i);
        start2_unratings.setLayoutParams(optionItem_layoutParams2);
    }

    private void changeThreeStar( float oneStar){
        int i = (int) (oneStar * 100);
        LinearLayout.LayoutParams optionItem_layoutParams = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), i);
        start3_ratings.setLayoutParams(optionItem_layoutParams);
        LinearLayout.LayoutParams optionItem_layoutParams2 = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), 100 - i);
        start3_unratings.setLayoutParams(optionItem_layoutParams2);
    }

    private void changeFourStar( float oneStar){
        int i = (int) (oneStar * 100);
        LinearLayout.LayoutParams optionItem_layoutParams = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), i);
        start4_ratings.setLayoutParams(optionItem_layoutParams);
        LinearLayout.LayoutParams optionItem_layoutParams2 = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), 100 - i);
        start4_unratings.setLayoutParams(optionItem_layoutParams2);
    }

    private void changeFiveStar( float oneStar){
        int i = (int) (oneStar * 100);
        LinearLayout.LayoutParams optionItem_layoutParams = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), i);
        start5_ratings.setLayoutParams(optionItem_layoutParams);
        LinearLayout.LayoutParams optionItem_layoutParams2 = new LinearLayout.LayoutParams(0, UIUitls.dip2px(10), 100 - i);
        start5_unratings.setLayoutParams(optionItem_layoutParams2);
    }
}
