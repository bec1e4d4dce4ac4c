/*
 * Fills ActivityProductRateBinding from activity_product_rate. The included item_order_view goes
 * to slot 1, ten id-mapped views to slots 2 to 11, and the root LinearLayout to slot 0. The screen
 * has no variables, so its work is keeping the included item binding in step: invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to item. One dirty-flag word
 * under the instance lock records a change reported by item (0x1L) and a full invalidation (0x2L).
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityProductRateBindingImpl extends ActivityProductRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count given to mapBindings. The include sits directly under
        // the root (parent index 0) and takes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_order_view"},
            new int[] {1},
            new int[] {R.layout.item_order_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rateView, 4);
        sViewsWithIds.put(R.id.ctv_too_small, 5);
        sViewsWithIds.put(R.id.ctv_good_fit, 6);
        sViewsWithIds.put(R.id.ctv_too_large, 7);
        sViewsWithIds.put(R.id.et_commit, 8);
        sViewsWithIds.put(R.id.fbl_photo, 9);
        sViewsWithIds.put(R.id.iv_add_photo, 10);
        sViewsWithIds.put(R.id.bt_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProductRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in field-name order, so the slots arrive out of numeric
        // order: btConfirm from slot 11 comes first and tvTitle from slot 3 comes last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (com.dalvitro.dalvitro.databinding.ItemOrderViewBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.dalvitro.dalvitro.view.customview.RateView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2L, replacing any earlier flags, then
                // invalidates item so its own bindings are redone.
                mDirtyFlags = 0x2L;
        }
        item.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller checking this
        // binding also covers the child.
        if (item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        item.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalvitro.dalvitro.databinding.ItemOrderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalvitro.dalvitro.databinding.ItemOrderViewBinding Item, int fieldId) {
        // For example, if item reports BR._all while the flags are 0x2L, they become 0x3L and the
        // method returns true, which asks for a rebind. Any narrower field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Item's bindings run within this pass rather than waiting for their own scheduled rebind.
        executeBindingsOn(item);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
