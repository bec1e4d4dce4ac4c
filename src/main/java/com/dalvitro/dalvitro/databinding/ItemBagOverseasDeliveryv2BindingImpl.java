/*
 * Binds one ShippingMethodEntity onto two text views of the item_bag_overseas_deliveryv2 layout.
 * setMethod stores the value, marks bit 0x1 under the instance lock, notifies property id 27 and
 * requests a rebind. executeBindings takes and clears the bits and pushes shippingStr as HTML and
 * shippingTime as plain text. Bit 0x2 stands for a full rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingMethodEntity;

public class ItemBagOverseasDeliveryv2BindingImpl extends ItemBagOverseasDeliveryv2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are located by id into slots 3, 4 and 5, while the root and the two text
        // views fill slots 0 to 2 of the six-slot array.
        sViewsWithIds.put(R.id.rl_switch_shipping_method, 3);
        sViewsWithIds.put(R.id.iv_cart_plane, 4);
        sViewsWithIds.put(R.id.iv_ship_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBagOverseasDeliveryv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBagOverseasDeliveryv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order: slot 4 is the plane icon, 5 the arrow, 3 the
        // switch row, and 1 and 2 the two text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the two text views; the id-located views are not
        // touched here.
        this.mboundView0.setTag(null);
        this.tvOverseasDelivery.setTag(null);
        this.tvShippingMethod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone matches the 0x3 mask in executeBindings, so a full rebind re-reads
                // method.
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
        // Only variable id 27 is accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setMethod((ShippingMethodEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMethod(@Nullable ShippingMethodEntity Method) {
        this.mMethod = Method;
        // Set under the lock that executeBindings uses to read and clear the flags, so an update
        // made during a bind carries into the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
        ShippingMethodEntity method = mMethod;
        String methodShippingTime = null;
        String methodShippingStr = null;

        // A null method leaves both strings null, and the text views then receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (method != null) {
                    // read method.shippingTime
                    methodShippingTime = method.getShippingTime();
                    // read method.shippingStr
                    methodShippingStr = method.getShippingStr();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.tvOverseasDelivery, methodShippingStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingMethod, methodShippingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): method
        flag 1 (0x2L): null
    flag mapping end*/
}
