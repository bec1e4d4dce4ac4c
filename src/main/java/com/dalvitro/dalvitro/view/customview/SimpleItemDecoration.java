/*
 * Item decoration that adds a top gap of space above every item and, in grid or staggered-grid
 * layouts, left and right gaps split by column so each column gets the same spacing.
 */
package com.dalvitro.dalvitro.view.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int span;

    public SimpleItemDecoration(int space, int span) {
        this.space = space;
        this.span = span;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = space;
        // Taken only when a child's layout position equals the adapter's item count; the adapter
        // must be non-null here. This branch zeroes the side and bottom gaps but keeps the top
        // gap.
        if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()){
            outRect.bottom=0;
            outRect.left=0;
            outRect.right=0;
        }else if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // With space 30 and span 2, column 0 gets left 30 and right 15, and column 1 gets left
            // 15 and right 30, so both outer edges get 30 and the middle gap is 15 plus 15;
            // integer division drops any remainder, and span must be non-zero.
            outRect.left = (space * (span - layoutParams.getSpanIndex())) / span;
            outRect.right = (space * (layoutParams.getSpanIndex() + 1)) / span;
        }else if(parent.getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            outRect.left = (space * (span - layoutParams.getSpanIndex())) / span;
            outRect.right = (space * (layoutParams.getSpanIndex() + 1)) / span;
        }
    }
}
