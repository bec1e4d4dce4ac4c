/*
 * Shows the applied filter selections as removable rows, one per entry of the filter entity's
 * flattened selection list. Pressing a row's delete button removes that selection from the
 * matching filter item inside the FilterEntity, rebuilds the flat list and passes the changed
 * entity to the registered listener. The entity is edited in place, so callers holding the same
 * object see the removal.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;

import java.util.List;

public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.FilterViewHolder> {
    private List<FilterSelectionEntity> filterSelections;
    private OnFilterSelectionDelListener onFilterSelectionDelListener;
    /**
     * 当前filterEntity，删除选项时从中移除
     */
    private FilterEntity filterEntity;
    /**
     * Replacing the entity also rebuilds the flat selection list, but this method does not itself
     * notify the adapter to redraw.
     */
    public void setFilterEntity(FilterEntity filterEntity) {
        this.filterEntity = filterEntity;
        filterSelections = filterEntity.getAllSelection();
    }
    public FilterEntity getFilterEntity() {
        return filterEntity;
    }
    public ProductFilterAdapter(FilterEntity filterEntity) {
        filterSelections = filterEntity.getAllSelection();
        this.filterEntity=filterEntity;
    }
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }
    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        FilterSelectionEntity filterSelection = filterSelections.get(position);
        holder.tv_selection_name.setText(filterSelection.label);
        // Nothing is removed unless a listener is registered. The captured position stays valid
        // because each removal calls notifyDataSetChanged, which rebinds the rows with their new
        // positions.
        holder.ib_del.setOnClickListener(view -> {
            if (onFilterSelectionDelListener != null) {
                handlerFilter(position);
                onFilterSelectionDelListener.filterSelectionDel(filterEntity);
            }
        });
    }
    // Maps the flat selection position to its filter item and removes that selection
    private void handlerFilter(int position) {
        // sum counts the selections of items 0 through i, so the first item whose running total
        // passes position holds it. With items of 2 and 3 selections and position 3: after item 0
        // sum is 2, after item 1 sum is 5 > 3, the earlier items total 2, so index 1 of item 1 is
        // removed.
        for (int i = 0,sum=0;i < filterEntity.filterItems.size();i++) {
            sum += filterEntity.filterItems.get(i).selections.size();
            if (sum > position) {
                if (i != 0) {
                    int sum2= 0;
                    // sum2 totals the selections of every item before i, turning the flat position
                    // into an index within item i.
                    for (int j = i-1;j>=0;j--) {
                        sum2 += filterEntity.filterItems.get(j).selections.size();
                    }
                    filterEntity.filterItems.get(i).selections.remove(position - sum2);
                } else {
                    filterEntity.filterItems.get(0).selections.remove(position);
                }
                break;
            }
        }
        filterSelections = filterEntity.getAllSelection();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return filterSelections == null ? 0 : filterSelections.size();
    }
    public void setOnFilterSelectionDelListener(OnFilterSelectionDelListener onFilterSelectionDelListener) {
        this.onFilterSelectionDelListener = onFilterSelectionDelListener;
    }
    public interface OnFilterSelectionDelListener {
        void filterSelectionDel(FilterEntity filterEntity);
    }
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_selection_name;
        final ImageButton ib_del;
        FilterViewHolder(View itemView) {
            super(itemView);
            this.tv_selection_name = (TextView) itemView.findViewById(R.id.tv_selection_name);
            this.ib_del = (ImageButton) itemView.findViewById(R.id.ib_del);
        }
    }
}
