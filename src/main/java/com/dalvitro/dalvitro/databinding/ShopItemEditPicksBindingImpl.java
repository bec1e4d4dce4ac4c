/*
 * Binds the edit-picks layout: five view ids map to slots 1 to 5 of the array that mapBindings
 * fills from the tree, the root LinearLayout takes slot 0, and the private constructor casts each
 * slot into the matching parent field. No variables or observed fields exist, so setVariable and
 * onFieldChange store nothing, and executeBindings only resets the dirty flag that invalidateAll
 * sets and hasPendingBindings reads.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ShopItemEditPicksBindingImpl extends ShopItemEditPicksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_editor, 1);
        sViewsWithIds.put(R.id.tv_editor, 2);
        // Example: tv_editor_02 fills bindings[3], which reaches the parent as the fifth view
        // argument, tvEditor02.
        sViewsWithIds.put(R.id.tv_editor_02, 3);
        sViewsWithIds.put(R.id.rcv_picks, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ShopItemEditPicksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers root slot 0 plus slots 1 to 5; adding an id at slot 6 would need this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopItemEditPicksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this layout uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
