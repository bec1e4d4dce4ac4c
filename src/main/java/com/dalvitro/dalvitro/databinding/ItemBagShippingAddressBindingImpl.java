/*
 * Binds a shipping address entity to a bag item: the name and detail strings go into two
 * TextViews, and two RelativeLayouts are shown or hidden opposite each other depending on whether
 * the address is valid. The constructor maps the inflated tree into a five-slot array, passes
 * slots 3 and 4 to the superclass and keeps slots 0–2 itself, then marks everything dirty.
 * setAddress or setVariable store the entity, set dirty bit 0x1 and ask for a rebind.
 * executeBindings later takes and clears the bits and writes all four views; mDirtyFlags is only
 * touched while holding this object's lock.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemBagShippingAddressBindingImpl extends ItemBagShippingAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed array indices here: rl_address_add is 3
        // and rl_address is 4, after the tagged views 0–2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_address_add, 3);
        sViewsWithIds.put(R.id.rl_address, 4);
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

    public ItemBagShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must exceed the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBagShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases; bindings[4] and bindings[3] are passed in the order the superclass constructor
        // declares its view parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the placeholder tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so that bind() on the same view can find it again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the mask 0x3, so this still
                // forces a rewrite of every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.address is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.address == variableId) {
            setAddress((com.garrivan.domain.entity.ShippingAddressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity Address) {
        // The entity is not registered as an observable, so edits made inside it show only after
        // setAddress or invalidateAll runs again.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the address property changed.
        notifyPropertyChanged(BR.address);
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
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.ShippingAddressEntity address = mAddress;
        // Stays false for a null address, so null is treated like an invalid address.
        boolean addressJavaLangObjectNullAddressIsAddressValidBooleanFalse = false;
        java.lang.String addressGetShippingNameAddress = null;
        java.lang.String addressGetShippingDetailAddress = null;
        int addressIsAddressValidViewVISIBLEViewGONE = 0;
        int addressIsAddressValidViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null address both strings stay null, and the texts are set to null.
                if (address != null) {
                    // read address.getShippingNameAddress()
                    addressGetShippingNameAddress = address.getShippingNameAddress();
                    // read address.getShippingDetailAddress()
                    addressGetShippingDetailAddress = address.getShippingDetailAddress();
                    // read address.isAddressValid()
                    addressJavaLangObjectNullAddressIsAddressValidBooleanFalse = address.isAddressValid();
                }


                // read address != null && address.isAddressValid() ? View.VISIBLE : View.GONE
                addressIsAddressValidViewVISIBLEViewGONE = ((addressJavaLangObjectNullAddressIsAddressValidBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read address != null && address.isAddressValid() ? View.GONE : View.VISIBLE
                addressIsAddressValidViewGONEViewVISIBLE = ((addressJavaLangObjectNullAddressIsAddressValidBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressGetShippingNameAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressGetShippingDetailAddress);
            // Example: a valid address gives rlAddress VISIBLE and rlAddressAdd GONE; a null or
            // invalid one gives the reverse, so exactly one of the two is shown.
            this.rlAddress.setVisibility(addressIsAddressValidViewVISIBLEViewGONE);
            this.rlAddressAdd.setVisibility(addressIsAddressValidViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
