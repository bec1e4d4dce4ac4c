/*
 * Completes the pre-order binding by locating all sixteen views and underlining tvRules on the
 * first pass. tvRules is the only view with a binding expression, and the rest are found through
 * sViewsWithIds. There are no variables or observed fields, so after the first executeBindings
 * nothing is dirty and later passes do nothing until invalidateAll is called again.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ViewPreOrderBindingImpl extends ViewPreOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 are for the id-only views; slot 0 is the root and slot 1 is tvRules, so
        // mapBindings needs 17 slots.
        sViewsWithIds.put(R.id.tv_num1, 2);
        sViewsWithIds.put(R.id.tv_num2, 3);
        sViewsWithIds.put(R.id.tv_num3, 4);
        sViewsWithIds.put(R.id.sp_01, 5);
        sViewsWithIds.put(R.id.tv_num4, 6);
        sViewsWithIds.put(R.id.gpb_pre_order, 7);
        sViewsWithIds.put(R.id.tv_off1, 8);
        sViewsWithIds.put(R.id.tv_off2, 9);
        sViewsWithIds.put(R.id.tv_off3, 10);
        sViewsWithIds.put(R.id.tv_2, 11);
        sViewsWithIds.put(R.id.cv_pre, 12);
        sViewsWithIds.put(R.id.tv_pre_order, 13);
        sViewsWithIds.put(R.id.tv_pre_order_time, 14);
        sViewsWithIds.put(R.id.tv_ships, 15);
        sViewsWithIds.put(R.id.tv_ship_time, 16);
    }

    /**
     * Only bit 0x1 is used, and the all-ones start value keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llRoot;
    public ViewPreOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewPreOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.dalvitro.dalvitro.view.customview.ClockView) bindings[12]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.Space) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
        );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // tvRules alone has its tag cleared because it is the only view that executeBindings
        // touches.
        this.tvRules.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, yet the method returns true for any id without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set only by invalidateAll, so this runs on the first pass after construction and
        // after each later full refresh.
        if ((dirtyFlags & 0x1L) != 0) {
            // underline the rules text
            this.tvRules.setPaintFlags(8);
        }
    }
}
