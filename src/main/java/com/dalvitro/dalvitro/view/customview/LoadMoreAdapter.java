/*
 * A RecyclerView adapter that shows a subclass's items and then one footer row holding a progress
 * bar and a "no data" text. Subclasses create and bind the item rows. The adapter creates the
 * footer and keeps a reference to it, so setFooterStatus can switch its state later. When attached
 * to a grid, it gives the footer two spans. In a staggered grid, the footer spans the full width.
 * addMoreData appends a page to the shared list and notifies only the inserted range.
 */
package com.dalvitro.dalvitro.view.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;

import java.util.List;

/**
 * 带有加载更多效果的Adapter
 */
public abstract class LoadMoreAdapter<P extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter {

    /**
     * View types returned by getItemViewType: every data position is an item, and the one extra
     * position after the data is the footer.
     */
    public final int VIEW_TYPE_ITEM = 1;
    public final int VIEW_TYPE_REFRESH_FOOTER = 2;
    private List<T> data;
    private RecyclerView recyclerView;
    /**
     * The most recently created footer holder; it stays null until the footer row is first
     * created.
     */
    private FooterViewHolder footerViewHolder;
    private boolean loadMore = false;

    /**
     * The list is kept by reference, and addMoreData appends into this same list.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                viewHolder = onCreateItemViewHolder(parent);
                break;
            case VIEW_TYPE_REFRESH_FOOTER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(view);
                // Stored so that setFooterStatus and isLoadMore can reach the footer's views after
                // it is created.
                this.footerViewHolder = footerViewHolder;
                viewHolder = footerViewHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders bind nothing here; their state is changed only through setFooterStatus.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            onBindItemViewHolder((P) holder, position);
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(P holder, int position);

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // The extra one is the footer, e.g. 10 items give a count of 11, with the footer at
        // position 10.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the position just past the data, so this needs setData to have been called
        // first.
        if (position == data.size()) {
            return VIEW_TYPE_REFRESH_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        //设置 GridLayoutManager 每行占多少个空间(每个Item所占的个数)
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The footer position is past the end of the list, so data.get throws, and
                        // the catch gives it 2 spans; null entries also take 2 spans.
                        try {
                            if (data.get(position) != null) {
                                return 1;
                            } else {
                                return 2;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return 2;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            return;
        }
        //设置item View为满步。
        if (holder.getItemViewType() == VIEW_TYPE_REFRESH_FOOTER && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sp = (StaggeredGridLayoutManager.LayoutParams) lp;
            sp.setFullSpan(true);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_no_data;
        public final ProgressBar pb_load;

        FooterViewHolder(View view) {
            super(view);
            tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
            pb_load = (ProgressBar) view.findViewById(R.id.pb_load);
        }
    }

    /**
     * FootView状态
     *
     * @param status 0加载中 1 加载没有更多的商品 2加载完成
     */
    public synchronized void setFooterStatus(int status) {
        // Any status other than 0, 1 or 2 is ignored, and so is every status while no footer
        // holder exists yet.
        switch (status) {
            case 0://加载中
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_no_data.setVisibility(View.GONE);
                }
                break;
            case 1://没有更多数据啦
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.GONE);
                    footerViewHolder.tv_no_data.setVisibility(View.VISIBLE);
                }
                break;
            case 2://加载完毕
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.GONE);
                    footerViewHolder.tv_no_data.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 是否正在加载更多
     *
     * @return true 正在加载，false 加载完毕
     */

    public boolean isLoadMore() {
        if (footerViewHolder == null) {
            return false;
        }
        // The progress bar's visibility is the loading flag, so it reads true only between
        // setFooterStatus(0) and a later status 1 or 2.
        return footerViewHolder.pb_load.getVisibility() == View.VISIBLE ? true : false;
    }

    public void addMoreData(List<T> data) {
        // A null or empty page means there is no more data: the footer's "no more" status, which
        // does nothing before the footer holder exists.
        if (data == null || data.size() == 0) {
            setFooterStatus(1);
            return;
        }
        if (this.data == null) {
            return;
        }
        // Example: with 10 items and a page of 5, positions 10 to 14 are announced as inserted,
        // and the footer moves to 15.
        int currentSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(currentSize, data.size());
    }
}
