/*
 * Shows a filter sheet with one list row per filter item of the FilterEntity given through
 * setFilterEntity, and on apply reports the user's choices as a new FilterEntity. Each bound row
 * registers its CustomFlexLayout in flexLayouts at the row's position. applyFilter walks
 * filterEntity.filterItems by the same index, reads each registered layout's selected indexes and
 * copies the matching selections. The apply and close buttons both dismiss the dialog; apply first
 * calls the OnFilterApplyListener set through setOnFilterApply.
 */
package com.dalvitro.dalvitro.view.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.DialogFilterViewBinding;
import com.dalvitro.dalvitro.databinding.ItemFilterViewBinding;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilterDialogJavaVersion extends DialogFragment {

    private FilterAdapter mAdapter;
    /**
     * Index i holds the flex layout currently showing row i, or null if that row has no bound
     * layout.
     */
    private List<CustomFlexLayout> flexLayouts = new ArrayList<>();
    private OnFilterApplyListener onFilterApply;
    private FilterEntity filterEntity;
    private DialogFilterViewBinding mViewBinding;

    public void setOnFilterApply(OnFilterApplyListener onFilterApply) {
        this.onFilterApply = onFilterApply;
    }

    public void setFilterEntity(FilterEntity filterEntity) {
        this.filterEntity = filterEntity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = DialogFilterViewBinding.inflate(inflater, container, false);

        // throttleFirst drops further taps for 500 ms after one is taken, so a quick double tap
        // applies the filter once.
        RxView.clicks(mViewBinding.includeToolbar.tvApply).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            applyFilter();
        });

        RxView.clicks(mViewBinding.includeToolbar.ibClose).subscribe(o -> {
            this.dismissAllowingStateLoss();
        });
        mAdapter = new FilterAdapter();
        mViewBinding.rcvFilter.setAdapter(mAdapter);
        mViewBinding.rcvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (filterEntity != null) {
            // The adapter was just created and filterEntity may have been set before it, so the
            // list is refreshed here; with no entity, getItemCount gives 0 and the list stays
            // empty.
            mAdapter.notifyDataSetChanged();
            mViewBinding.cbUsInventory.setChecked(filterEntity.selectSorter);

            // The domestic-first row appears only when the session carries an oversea option, and
            // it shows that option's label.
            if (BaseApplication.mSession.oversea != null) {
                mViewBinding.llDomesticFirst.setVisibility(View.VISIBLE);

                mViewBinding.tvOversea.setText(BaseApplication.mSession.oversea.label);
            } else {
                mViewBinding.llDomesticFirst.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs filterEntity to be set, because it is read here without a null check.
     */
    private void applyFilter() {
        FilterEntity newFilterEntity = new FilterEntity();
        newFilterEntity.filterItems = new ArrayList<>();
        // 美国库存
        if (mViewBinding.cbUsInventory.isChecked() && BaseApplication.mSession.oversea != null) {
            newFilterEntity.sorter = BaseApplication.mSession.oversea.value;
        }
        newFilterEntity.productCategoryId = filterEntity.productCategoryId;
        newFilterEntity.menuId = filterEntity.menuId;
        // 设置selectEntity中的 items
        for (int i = 0; i < filterEntity.filterItems.size(); i++) {
            // 先与过滤框view 建立数据的联系
            FilterItemEntity entitySelectItem = new FilterItemEntity();
            // 查询需要携带的 自带的参数
            FilterItemEntity entityItem = filterEntity.filterItems.get(i);
            // Only title and fieldName are copied from the source item; selections come from the
            // layout's selected indexes, so indexes [0, 2] yield that item's selections 0 and 2.
            entitySelectItem.title = entityItem.title;
            entitySelectItem.fieldName = entityItem.fieldName;

            // 与view 的数据建立联系
            if (flexLayouts.size() > i && flexLayouts.get(i) != null) {
                // 已经选择的数据
                ArrayList<Integer> selectItems = flexLayouts.get(i).getSelectItems();
                // 传参数
                ArrayList<FilterSelectionEntity> entitySelections = new ArrayList<>();
                // 遍历数据
                for (int j = 0; j < selectItems.size(); j++) {
                    // 查询需要携带的 自带的参数
                    entitySelections.add(entityItem.selections.get(selectItems.get(j)));
                }
                // 此选择条件没有选择的filterItem
                if (entitySelections.size() == 0) {
                    // Rows with nothing selected are left out; rows whose layout was never bound
                    // never reach this check and are left out as well.
                    continue;
                }

                // filter中子item 的联系
                entitySelectItem.selections = entitySelections;
                // 子item 添加到父item
                newFilterEntity.filterItems.add(entitySelectItem);
            }
        }

        if (onFilterApply != null) {
            onFilterApply.onApply(newFilterEntity);
        }
        // Dismisses with state loss allowed, so applying still works after the host's state has
        // been saved.
        this.dismissAllowingStateLoss();
    }

    private class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemFilterViewBinding itemFilterViewBinding = ItemFilterViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FilterViewHolder(itemFilterViewBinding);
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, int position) {
            FilterItemEntity filterItemEntity = filterEntity.filterItems.get(position);

            ItemFilterViewBinding itemViewBinding = holder.getViewBinding();
            // Set on every bind, replacing the listener left from the row this holder showed
            // before.
            itemViewBinding.tvClear.setOnClickListener(v -> itemViewBinding.fblFilter.clearSelectAll());

            itemViewBinding.tvFilterType.setText(filterItemEntity.title);
            // Recycled holders bring back the same layout, so it is unregistered from its old
            // row and registered at the row it now shows.
            int oldIndex = flexLayouts.indexOf(itemViewBinding.fblFilter);
            if (oldIndex >= 0) {
                flexLayouts.set(oldIndex, null);
            }
            // Pads with nulls so that set(position) is in range; binding position 3 on an empty
            // list adds four nulls.
            while (flexLayouts.size() <= position) {
                flexLayouts.add(null);
            }
            flexLayouts.set(position, itemViewBinding.fblFilter);
            // The old chips are removed before the current item's selections are added, since a
            // recycled layout still holds the previous row's views.
            itemViewBinding.fblFilter.removeAllViews();
            itemViewBinding.fblFilter.setClickModel(!filterItemEntity.isMultiSelect);
            itemViewBinding.fblFilter.addAllView(filterItemEntity.selections, filterItemEntity.selections.size(), null);

        }

        @Override
        public int getItemCount() {
            // Zero until a FilterEntity is set, so no row binds before then.
            return filterEntity == null ? 0 : filterEntity.filterItems.size();
        }
    }

    private static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final ItemFilterViewBinding viewBinding;

        ItemFilterViewBinding getViewBinding() {
            return viewBinding;
        }

        FilterViewHolder(ItemFilterViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    public interface OnFilterApplyListener {
        void onApply(FilterEntity filterEntity);
    }
}
