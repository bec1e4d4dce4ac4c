/*
 * Concrete binding for view_drawer_filter. It maps the inflated view tree into an array of views
 * by slot, hands those to the ViewDrawerFilterBinding constructor, and stores itself on the root
 * so it can be found again. The layout binds no expressions, so the dirty flags only record that a
 * pass is pending, and executeBindings just clears them. It registers no observed fields (local
 * field count 0), and onFieldChange returns false for every call.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.google.android.material.tabs.TabLayout;

public class ViewDrawerFilterBindingImpl extends ViewDrawerFilterBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the array from mapBindings. Slot 0 is the root, found through
        // its tag, so numbering starts at 1. Each number must match the index read in the private
        // constructor, e.g. R.id.bar_price → 14 → barPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_delivery_sorter, 1);
        sViewsWithIds.put(R.id.iv_sorter, 2);
        sViewsWithIds.put(R.id.tv_sorter, 3);
        sViewsWithIds.put(R.id.cb_sorter, 4);
        sViewsWithIds.put(R.id.tab_filter, 5);
        sViewsWithIds.put(R.id.vp_filter, 6);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.iv_filter_close, 7);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_price_01, 8);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.et_min, 9);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_price_02, 10);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.et_max, 11);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_perce_v1, 12);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_perce_v2, 13);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bar_price, 14);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.rcv_filter, 15);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_clear, 16);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_apply, 17);
    }
    /**
     * Starts with every bit set, so a pass counts as pending even before invalidateAll in the
     * constructor replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewDrawerFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewDrawerFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DoubleHeadedDragonBar) bindings[14]
            , (CheckBox) bindings[4]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[15]
            , (TabLayout) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (ViewPager) bindings[6]
            );
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on it.
        this.lineTouch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a full rebind as pending and schedules one; 0x1 is the only bit this binding sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Takes and clears the flags under the lock. With no bound expressions there is nothing else
     * to apply, so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No field is ever registered for observation, so no change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
