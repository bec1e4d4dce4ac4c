/*
 * Snapping comes from a LinearSnapHelper on a horizontal LinearLayoutManager. Scrolls, layouts and
 * setting a transformer each reapply the transformer to every attached child, and each idle layout
 * posts a scrollBy that centres the snap view.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which Maven Central does
 * not serve. A horizontal carousel: the item nearest the centre snaps to it, and every visible item
 * is handed to the item transformer with its offset from the centre, in item widths (-1..1).
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() == SCROLL_STATE_IDLE) {
            post(this::centreNearestItem);
        }
        applyItemTransformer();
    }

    private void centreNearestItem() {
        LayoutManager layoutManager = getLayoutManager();
        View nearest = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        if (nearest == null) return;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, nearest);
        if (distance[0] != 0 || distance[1] != 0) {
            scrollBy(distance[0], distance[1]);
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = child.getWidth() == 0 ? 0f
                    : ((child.getLeft() + child.getRight()) / 2f - centre) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
        }
    }
}
