/*
 * A RecyclerView that asks its listener for more data when the user scrolls down onto the last
 * adapter position, which is the LoadMoreAdapter footer. It puts the adapter's footer into the
 * loading state and blocks repeat requests until stopLoadMore is called. setAdapter must receive a
 * LoadMoreAdapter before loadMore or stopLoadMore run, because both use mAdapter.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public class LoadMoreRecyclerView<T> extends RecyclerView {
    /**
     * Reused buffer for the staggered grid's last visible position per span, sized once to the
     * span count.
     */
    int[] last = null;
    private LoadMoreAdapter<ViewHolder, T> mAdapter;
    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerView.LayoutManager layoutManager;
    private boolean isLoadMore = false;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoadMoreAdapter) {
            mAdapter = (LoadMoreAdapter<ViewHolder, T>) adapter;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (layoutManager == null) {
            // The layout manager is cached on the first scroll, so one set later is not picked up
            // here.
            layoutManager = this.getLayoutManager();
        }
        int lastVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (last == null) {
                last = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }

            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(last);
            // After an ascending sort, the last entry is the largest position over all spans; e.g.
            // [7, 9] gives 9.
            Arrays.sort(last);
            lastVisibleItem = last[last.length - 1];
        }
        // Only a downward scroll that shows the final position, the footer, triggers a load.
        if (dy > 0) {
            if (lastVisibleItem == getAdapter().getItemCount() - 1) {
                loadMore();
            }
        }
    }

    private void loadMore() {
        // This flag stays true until stopLoadMore, so further scrolls onto the footer don't call
        // the listener again.
        if (isLoadMore) {
            return;
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        mAdapter.setFooterStatus(0);
        isLoadMore = true;
    }

    public void stopLoadMore() {
        mAdapter.setFooterStatus(2);
        isLoadMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
