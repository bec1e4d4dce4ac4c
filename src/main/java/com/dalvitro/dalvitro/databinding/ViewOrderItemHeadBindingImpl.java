/*
 * Fills tvOrderNo and tvOrderShip from the orderNo and shipsFrom fields of the OrderConfirmNo
 * passed to setOrderNo. The setter stores the value, marks bit 0x1 dirty and requests a rebind,
 * and executeBindings later copies both strings in one pass. No object is observed, so edits to
 * the OrderConfirmNo's fields after it was set only appear after another setOrderNo call or
 * invalidateAll.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ViewOrderItemHeadBindingImpl extends ViewOrderItemHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llRoot;
    public ViewOrderItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the two expression-bound text views, and 3 and 4
        // are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewOrderItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange, because nothing is
        // registered for change notifications.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderShip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and is separate from the variable bit 0x1; the 0x3 mask
                // in executeBindings covers both, so either one rewrites both texts.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 24 is reported as not handled by returning false, and a value that is
        // not an OrderConfirmNo makes the cast throw.
        if (24 == variableId) {
            setOrderNo((com.dalvitro.dalvitro.modules.OrderConfirmNo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderNo(@Nullable com.dalvitro.dalvitro.modules.OrderConfirmNo OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNoOrderNo = null;
        java.lang.String orderNoShipsFrom = null;
        com.dalvitro.dalvitro.modules.OrderConfirmNo orderNo = mOrderNo;

        // A null OrderNo leaves both strings null, and they are still written, so both views are
        // set from null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (orderNo != null) {
                    // read orderNo.shipsFrom
                    orderNoShipsFrom = orderNo.shipsFrom;
                    // read orderNo.orderNo
                    orderNoOrderNo = orderNo.orderNo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderNoOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderShip, orderNoShipsFrom);
        }
    }
}
