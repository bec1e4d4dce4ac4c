/*
 * Fills ShopItemOutfitsListBinding from a shop_item_outfits_list tree. The static table gives each
 * of twenty view ids a slot from 1 to 20, and ViewDataBinding.mapBindings fills a 21-slot array
 * with the root at slot 0. The private constructor then casts every slot into the parent's fields
 * in the parent's parameter order. Nothing is bound or observed, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ShopItemOutfitsListBindingImpl extends ShopItemOutfitsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_name, tv_shop, view_pagerout and tv_select take slots 1 to 4. Each numbered set then
        // takes four slots in a row: 5 to 8 for suffix 01, 9 to 12 for 02, and 13 to 16 for 03.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_shop, 2);
        sViewsWithIds.put(R.id.view_pagerout, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
        sViewsWithIds.put(R.id.line_prodcut01, 5);
        sViewsWithIds.put(R.id.iv_01, 6);
        sViewsWithIds.put(R.id.tv_01, 7);
        sViewsWithIds.put(R.id.tv_color_size01, 8);
        sViewsWithIds.put(R.id.line_prodcut02, 9);
        sViewsWithIds.put(R.id.iv_02, 10);
        sViewsWithIds.put(R.id.tv_02, 11);
        sViewsWithIds.put(R.id.tv_color_size02, 12);
        sViewsWithIds.put(R.id.line_prodcut03, 13);
        sViewsWithIds.put(R.id.iv_03, 14);
        // This entry uses R.id.tv03, not the underscored form of tv_01 and tv_02, so renaming that
        // id in the layout also means changing this entry.
        sViewsWithIds.put(R.id.tv03, 15);
        sViewsWithIds.put(R.id.tv_color_size03, 16);
        // liner_like, iv_good, tv_good and img_share fill the last slots, 17 to 20.
        sViewsWithIds.put(R.id.liner_like, 17);
        sViewsWithIds.put(R.id.iv_good, 18);
        sViewsWithIds.put(R.id.tv_good, 19);
        sViewsWithIds.put(R.id.img_share, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShopItemOutfitsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the twenty views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShopItemOutfitsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's alphabetical order, not slot order: the first argument,
        // imgShare, comes from slot 20, and the last, viewPagerout, from slot 3. Moving an index
        // puts a view into the wrong field, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the single pending rebind, which requestRebind below schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means pending: true after construction and after each invalidateAll,
            // until executeBindings runs.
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
        // The switch is empty because the parent was given a local field count of 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flag out under the lock means an invalidateAll arriving during or after
            // this point sets it again and schedules another pass.
            dirtyFlags = mDirtyFlags;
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
