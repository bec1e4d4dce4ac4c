/*
 * Implements the item_select_address binding by deriving three view values from one
 * ShippingAddressEntity. setAddress stores the entity, sets bit 0x1, notifies observers with id 23
 * and requests a rebind. invalidateAll sets 0x2 to refresh everything. executeBindings takes and
 * clears the mask under the lock, then reads the detail address, the name address and the
 * isDefaultAddress field from the entity. It writes them to the CheckBox and the two text views
 * together.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingAddressEntity;

public class ItemSelectAddressBindingImpl extends ItemSelectAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id and placed at indices 4 to 7. The root and the
        // data-driven views occupy 0 to 3.
        sViewsWithIds.put(R.id.linear_select, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.bt_edit, 6);
        sViewsWithIds.put(R.id.bt_delete, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSelectAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover index 0 to 7: the root at 0, two text views at 1 and 2, the CheckBox
        // at 3, and the id-mapped views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSelectAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are passed in the order the parent constructor expects: 7 is btDelete, 6 btEdit,
        // 3 ctvAddress, 4 linearSelect and 5 view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared only on the CheckBox, the root and the two text views; the id-mapped
        // views keep theirs.
        this.ctvAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. That bit alone passes the 0x3 check and refreshes all
                // three views.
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
        // 23 matches the id setAddress notifies with. Other ids return false, and a value of
        // another type throws ClassCastException.
        if (23 == variableId) {
            setAddress((ShippingAddressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable ShippingAddressEntity Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the mask, so a change
            // made during a pass is applied on the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.ShippingAddressEntity address = mAddress;
        // These defaults are what the views receive when address is null: the box is unchecked and
        // both texts are set to null.
        boolean addressIsDefaultAddress = false;
        java.lang.String addressGetShippingDetailAddress = null;
        java.lang.String addressGetShippingNameAddress = null;

        long dirtyFlagsAny = dirtyFlags & 0x3L;
        boolean dirtyFlagsAnyBoolean = dirtyFlagsAny != 0L;

        if (dirtyFlagsAnyBoolean) {
            if((dirtyFlags & 0x3L)!= 0) {

                    // With a non-null entity, the two strings come from getters, but the checked
                    // state is read directly from the isDefaultAddress field.
                    if (address != null) {
                        // read address.getShippingDetailAddress()
                        addressGetShippingDetailAddress = address.getShippingDetailAddress();
                        // read address.getShippingNameAddress()
                        addressGetShippingNameAddress = address.getShippingNameAddress();
                        // read address.isDefaultAddress
                        addressIsDefaultAddress = address.isDefaultAddress;
                    }
            }
        }
        if (dirtyFlagsAnyBoolean) {
            // All three views are updated together, since one bit covers the whole entity. For
            // example, a mask of 0x1 or 0x2 writes all three, and a mask of 0 writes none.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ctvAddress, addressIsDefaultAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressGetShippingNameAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressGetShippingDetailAddress);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
