/*
 * Gives every RecyclerView item a left offset of space, with no top, right or bottom offset from
 * this decoration.
 */
package com.dalvitro.dalvitro.view.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int span;

    public HorizontalDecoration(int space, int span) {
        this.space = space;
        this.span = span;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, the first included, so the list starts with a gap before its
        // first item.
        outRect.left = this.space;
    }
}
