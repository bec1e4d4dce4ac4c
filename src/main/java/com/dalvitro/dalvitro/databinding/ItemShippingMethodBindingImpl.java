/*
 * Renders a ShippingMethodEntity into the shipping-method row. The shipping text goes through the
 * app's own setHtmlText adapter into the first TextView, and the shipping time goes as plain text
 * into the second. setMethod and invalidateAll record bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears them under the lock before it writes both views. The
 * checkbox is found by id and handed to the superclass, but no expression writes it.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemShippingMethodBindingImpl extends ItemShippingMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cb_select has no expression, so it is fetched by id into slot 3.
        sViewsWithIds.put(R.id.cb_select, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemShippingMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the two TextViews at 1 and 2, and the checkbox at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShippingMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone forces a full rebind, because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.method is handled and other ids return false; a wrong object type under this id
        // fails the cast.
        if (BR.method == variableId) {
            setMethod((com.garrivan.domain.entity.ShippingMethodEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMethod(@Nullable com.garrivan.domain.entity.ShippingMethodEntity Method) {
        this.mMethod = Method;
        synchronized(this) {
            // ORing keeps a pending invalidation bit while marking the method as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.method);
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
            // Reading and zeroing under one lock means a setMethod during binding sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.ShippingMethodEntity method = mMethod;
        java.lang.String methodShippingStr = null;
        java.lang.String methodShippingTime = null;

        // Either bit recomputes both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both values come from getters rather than field reads; a null method leaves both
                // null, which blanks the row.
                if (method != null) {
                    // read method.shippingStr
                    methodShippingStr = method.getShippingStr();
                    // read method.shippingTime
                    methodShippingTime = method.getShippingTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView1, methodShippingStr);
            // The two TextViews go through different adapters: the first through the app's
            // setHtmlText and this one through the stock setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, methodShippingTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): method
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
