/*
 * Concrete binding for the drawer_menu layout that only collects view references. It declares no
 * variables or expressions, so executeBindings has nothing to write. The constructor maps 20 view
 * slots, passes 19 of them to DrawerMenuBinding and keeps the root LinearLayout itself. The dirty
 * flag still cycles so the binding reads as clean after its first pass. A layout that includes
 * this one, such as fragment_home, drives its invalidate and execute calls.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class DrawerMenuBindingImpl extends DrawerMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-bearing view gets a slot from 1 to 19; slot 0 is the root and needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.linear_login, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.re_home, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(R.id.view_01, 8);
        sViewsWithIds.put(R.id.re_list, 9);
        sViewsWithIds.put(R.id.tv_categorytitle, 10);
        sViewsWithIds.put(R.id.tv_viewall, 11);
        sViewsWithIds.put(R.id.view_viewall, 12);
        sViewsWithIds.put(R.id.list_category, 13);
        sViewsWithIds.put(R.id.view02, 14);
        sViewsWithIds.put(R.id.list_category2, 15);
        sViewsWithIds.put(R.id.linear_currency, 16);
        sViewsWithIds.put(R.id.change_currency, 17);
        sViewsWithIds.put(R.id.tv_currency, 18);
        sViewsWithIds.put(R.id.linear_help, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DrawerMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root at 0 plus the 19 ids above; a smaller count would leave the later
        // indices out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DrawerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so their order must match DrawerMenuBinding's constructor
        // parameters rather than the slot numbers; slot 17 (change_currency) comes first.
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalvitro.dalvitro.view.MyListView) bindings[13]
            , (com.dalvitro.dalvitro.view.MyListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout is the only view held here instead of in the parent; its layout
        // tag is cleared once it is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, the full-invalidate bit, is the only flag and replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and the id is not checked; the method
        // returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observable fields or included bindings, so no
        // change notice marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only effect, since there are no bound values to write.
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
