/*
 * Adds spacing around RecyclerView items: adapter positions in the positions list get only a
 * bottom gap, and other items in a StaggeredGridLayoutManager get a bottom gap plus left and right
 * gaps that depend on their span column.
 */
package com.dalvitro.dalvitro.view.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public class HeadFooterItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int span;
    private ArrayList<Integer> positions;

    public HeadFooterItemDecoration(int space, int span, ArrayList<Integer> positions) {
        this.space = space;
        this.span = span;
        this.positions = positions;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int itemPosition = parent.getChildAdapterPosition(view);
        if (positions.contains(itemPosition)) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
        } else {
            // With other layout managers, items that are not listed keep the zero offsets set by
            // super.
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // With space 30 and span 2, column 0 gets left 30 and right 15, and column 1 gets
                // left 15 and right 30.
                outRect.left = space * (span - layoutParams.getSpanIndex()) / span;
                outRect.right = space * (layoutParams.getSpanIndex() + 1) / span;
                outRect.bottom = space;
            }
        }
    }
}
