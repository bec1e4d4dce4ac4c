/*
 * Links the flash-deal section layout to its view fields. Twenty-one views are found by id once,
 * stored in a 22-slot array, and handed to the base class in its parameter order. There is no data
 * variable or observed field. invalidateAll and executeBindings therefore only set and clear a
 * single dirty bit, which hasPendingBindings reports.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ShopItemFlashDealBindingImpl extends ShopItemFlashDealBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 21. The clock, the grid, the five flash images and five separate
        // plain views each get their own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_flash_deal, 1);
        sViewsWithIds.put(R.id.iv_flash, 2);
        sViewsWithIds.put(R.id.tv_flash_deal, 3);
        sViewsWithIds.put(R.id.clock, 4);
        sViewsWithIds.put(R.id.linear_view_all, 5);
        sViewsWithIds.put(R.id.tv_viewall, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.rcv_flash, 8);
        sViewsWithIds.put(R.id.rl_grid_title, 9);
        sViewsWithIds.put(R.id.tv_arrival, 10);
        sViewsWithIds.put(R.id.img_flash_01, 11);
        sViewsWithIds.put(R.id.img_flash_02, 12);
        sViewsWithIds.put(R.id.img_flash_03, 13);
        sViewsWithIds.put(R.id.img_flash_04, 14);
        sViewsWithIds.put(R.id.img_flash_05, 15);
        sViewsWithIds.put(R.id.view_flash_01, 16);
        sViewsWithIds.put(R.id.view_flash_02, 17);
        sViewsWithIds.put(R.id.view_flash_03, 18);
        sViewsWithIds.put(R.id.view_flash_04, 19);
        sViewsWithIds.put(R.id.view_flash_05, 20);
        sViewsWithIds.put(R.id.grid_view, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShopItemFlashDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus the 21 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ShopItemFlashDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is by slot and must match that view's class in the layout. For example, slot 4
        // must be a ClockView2 and slot 21 a GridView, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.customview.ClockView2) bindings[4]
            , (android.widget.GridView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view. The invalidateAll that follows then sets the
        // single dirty bit.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With nothing bound, clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
