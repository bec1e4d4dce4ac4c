/*
 * Concrete binding for fragment_home that manages two included bindings, toolbar_home and
 * drawer_menu, and has no expressions of its own. Each invalidate, pending check and lifecycle
 * owner is sent to both included bindings. Changes come back through onFieldChange as local field
 * 0 (toolbar, bit 0x1) and local field 1 (menu, bit 0x2). executeBindings clears the flags, then
 * runs the toolbar's bindings and then the menu's, so one pass here updates all three.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots in all. toolbar_home sits under the RelativeLayout in slot 1 with its binding
        // in slot 2, and drawer_menu sits under the root in slot 0 with its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_home"},
            new int[] {2},
            new int[] {R.layout.toolbar_home});
        sIncludes.setIncludes(0, 
            new String[] {"drawer_menu"},
            new int[] {3},
            new int[] {R.layout.drawer_menu});
        // The six id-only views take slots 4 to 9, after the root, the RelativeLayout and the two
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_product, 4);
        sViewsWithIds.put(R.id.ib_filter, 5);
        sViewsWithIds.put(R.id.vp_product, 6);
        sViewsWithIds.put(R.id.rcv_shop, 7);
        sViewsWithIds.put(R.id.ib_promotion, 8);
        sViewsWithIds.put(R.id.linear_home, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must exceed the highest index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 covers the toolbar as local field 0 and the menu as local field 1; the
        // root DrawerLayout in slot 0 is passed to the parent as a field.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.dalvitro.dalvitro.databinding.DrawerMenuBinding) bindings[3]
            , (com.dalvitro.dalvitro.databinding.ToolbarHomeBinding) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.dalvitro.dalvitro.view.customview.NoHeaderScrollViewPager) bindings[6]
            );
        // drawerLayout is the root, so its layout tag is cleared through the inherited field
        // before setRootTag tags it again below.
        this.drawerLayout.setTag(null);
        // The RelativeLayout in slot 1 is held only because it hosts the toolbar include.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and sits above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings keep their own flags and must be invalidated explicitly.
        includeToolbar.invalidateAll();
        includeMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes this binding pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so the method returns true for any id without storing it.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the included bindings: 0 is the toolbar and 1 is the
        // menu; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ToolbarHomeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMenu((com.dalvitro.dalvitro.databinding.DrawerMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ToolbarHomeBinding IncludeToolbar, int fieldId) {
        // For example, a BR._all notice from the toolbar ORs 0x1 into the flags and returns true,
        // while a notice for a single property returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMenu(com.dalvitro.dalvitro.databinding.DrawerMenuBinding IncludeMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The same rule as for the toolbar, using bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // The bits are cleared but never read; both included bindings run on every pass, toolbar
        // first and then menu.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeMenu);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeMenu
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
