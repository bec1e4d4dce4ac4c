/*
 * Implements the variant-select binding by locating the layout's views once, tracking changed
 * inputs in a bit set and scheduling rebinds. The constructor maps the root and the twelve views
 * with ids into a thirteen-slot array and hands slots 1 to 12 to the base class. setProduct and
 * invalidateAll set dirty bits and request a rebind, and executeBindings later takes and clears
 * those bits. Every read or write of mDirtyFlags happens inside a lock on this binding, so setters
 * and the rebind pass see one consistent value.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ViewVariantSelectBindingImpl extends ViewVariantSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array; slot 0 is the root, so ids start at 1. The
        // constructor's casts read these same indexes, so a change here must be mirrored there.
        sViewsWithIds.put(R.id.tv_color, 1);
        sViewsWithIds.put(R.id.tv_color_dec, 2);
        sViewsWithIds.put(R.id.flex_color, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.tv_size_dec, 5);
        sViewsWithIds.put(R.id.iv_sizechat, 6);
        sViewsWithIds.put(R.id.tv_size_chart01, 7);
        sViewsWithIds.put(R.id.flex_size, 8);
        sViewsWithIds.put(R.id.ib_des, 9);
        sViewsWithIds.put(R.id.et_product_qty, 10);
        sViewsWithIds.put(R.id.ib_add, 11);
        sViewsWithIds.put(R.id.tv_num_left, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewVariantSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the twelve ids in sViewsWithIds; there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewVariantSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no fields, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 1 (0x2), the flag listed as null in the mapping
                // below, then schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a setter or invalidateAll until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the product variable is accepted; any other id leaves this binding unchanged and
        // returns false.
        if (BR.product == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORs in bit 0 so other pending bits survive; for example, after invalidateAll (0x2)
            // this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable product property hear of the new value before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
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
            // Copying and resetting inside one lock means a setter running meanwhile sets bits for
            // the next pass instead of losing them. The layout has no binding expressions, so the
            // copied bits drive no view writes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
