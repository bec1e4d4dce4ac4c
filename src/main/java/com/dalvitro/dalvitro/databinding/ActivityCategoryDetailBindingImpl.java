/*
 * Concrete binding for the category detail layout. Static tables describe 16 slots, and the
 * constructor resolves them once from the view tree. A dirty-flag mask records whether the whole
 * screen or either included binding needs a rebind. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to both children. executeBindings sets nothing on its own views;
 * it only clears the mask and drives the two children.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

public class ActivityCategoryDetailBindingImpl extends ActivityCategoryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 the app bar, 2 and 3 the two includes, and 4 to 15 the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include declared inside slot 0 (the root) is view_drawer_filter, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_drawer_filter"},
            new int[] {3},
            new int[] {R.layout.view_drawer_filter});
        // The toolbar include sits inside slot 1 (the AppBarLayout), and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_normal_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_normal_toolbar});
        // These views are found by id. For example, ll_filter resolves into slot 4, which the
        // constructor casts to LinearLayout llFilter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.ll_filter, 4);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.liner_search, 5);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.ll_sort, 6);
        sViewsWithIds.put(R.id.ll_tags, 7);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_01, 8);
        sViewsWithIds.put(R.id.ll_color, 9);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_02, 10);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.ll_refine, 11);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.dl_filter, 12);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.srl, 13);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.rcv_product, 14);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.ib_promotion, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCategoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-element array from both tables; the private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field 0 is includeToolbar and field 1 is viewFilter,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[12]
            , (android.widget.ImageButton) bindings[15]
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the app bar.
        this.mboundView0.setTag(null);
        this.mpsdkAppBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole binding dirty; bits 0x1 and 0x2 are set only by the child
                // change handlers.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also reaches their views.
        includeToolbar.invalidateAll();
        viewFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so callers get one answer for the whole tree.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (viewFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so LiveData observed inside them follows the same
        // lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        viewFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewFilter((com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1 and asks for a rebind; a specific
        // property ID returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFilter(com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding ViewFilter, int fieldId) {
        // Follows the same rule as the toolbar handler, but uses bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Takes and resets the mask in one locked step, so a change made during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the children run. For example, the 0x4 mask from invalidateAll still ends with both
        // children rebinding their own views.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(viewFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): viewFilter
        flag 2 (0x4L): null
    flag mapping end*/
}
