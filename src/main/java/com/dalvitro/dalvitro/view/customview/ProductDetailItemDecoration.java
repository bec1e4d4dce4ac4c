/*
 * Sets RecyclerView item offsets for a product detail list. Position 0 gets no margin, and
 * position 1 gets only a bottom gap. In a staggered grid, each later item gets a bottom gap and
 * side gaps split by column, so every column gutter and both outer edges get the full space. With
 * any other layout manager, items after position 1 keep the base class offsets.
 */
package com.dalvitro.dalvitro.view.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ProductDetailItemDecoration extends RecyclerView.ItemDecoration {
    private int span;
    private int space;

    public ProductDetailItemDecoration(int space, int span) {
        this.space = space;
        this.span = span;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        } else if (position == 1) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
        } else {
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Example with space 20 and span 2: column 0 gets left 20 and right 10, and column
                // 1 gets left 10 and right 20. The two columns meet with 20 between them, and each
                // outer edge is 20.
                outRect.left = space * (span - layoutParams.getSpanIndex()) / span;
                outRect.right = space * (layoutParams.getSpanIndex() + 1) / span;
                outRect.bottom = space;
            }
        }
    }
}
