/*
 * Fills the coupon-selection row from a UseCouponEntity. It reads the nested coupon and writes its
 * description, amount, couponName, name and formatted validity time into five TextViews.
 * setUseCoupon and invalidateAll only mark bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits under the lock and writes the values. The select button
 * and one plain view are found by id only and passed to the superclass, and no expression touches
 * them.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemSelectCouponBindingImpl extends ItemSelectCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view3 and bt_select carry no expressions, so they are found by id into slots 6 and 7
        // instead of by binding tag.
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.bt_select, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 to 5 are the root and the tagged TextViews, and 6 and 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: the Button from 7,
        // then TextViews from slots 4, 1, 2, 3 and 5, then the plain View from 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the five expression-bound TextViews; the button
        // and view3 are left as they are.
        this.textView4.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. Because executeBindings tests the mask 0x3, this rewrites
                // every TextView even before any coupon has been set.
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
        // Only BR.useCoupon is accepted and other ids return false. A value under that id that is
        // not a UseCouponEntity fails the cast.
        if (BR.useCoupon == variableId) {
            setUseCoupon((com.garrivan.domain.entity.UseCouponEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUseCoupon(@Nullable com.garrivan.domain.entity.UseCouponEntity UseCoupon) {
        this.mUseCoupon = UseCoupon;
        synchronized(this) {
            // Bit 0 marks the coupon as changed; it is ORed so a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.useCoupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing to dispatch, so this path never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.UseCouponEntity useCoupon = mUseCoupon;
        // Every local starts as null, so a gap at any level of useCoupon.coupon ends up as null
        // text instead of an exception.
        com.garrivan.domain.entity.CouponEntity useCouponCoupon = null;
        java.lang.String useCouponCouponAmount = null;
        java.lang.String useCouponCouponCouponName = null;
        java.lang.String useCouponCouponName = null;
        java.lang.String useCouponCouponDescription = null;
        java.lang.String useCouponCouponFormatValidityTime = null;

        // Either flag in the 0x3 mask recomputes all five strings; changes are not tracked per
        // field.
        if ((dirtyFlags & 0x3L) != 0) {



                // The lookup has two steps: a null useCoupon leaves useCouponCoupon null, and the
                // next check then skips every field read.
                if (useCoupon != null) {
                    // read useCoupon.coupon
                    useCouponCoupon = useCoupon.coupon;
                }


                // Four values are plain field reads, while the validity time comes from a call to
                // getFormatValidityTime.
                if (useCouponCoupon != null) {
                    // read useCoupon.coupon.amount
                    useCouponCouponAmount = useCouponCoupon.amount;
                    // read useCoupon.coupon.couponName
                    useCouponCouponCouponName = useCouponCoupon.couponName;
                    // read useCoupon.coupon.name
                    useCouponCouponName = useCouponCoupon.name;
                    // read useCoupon.coupon.description
                    useCouponCouponDescription = useCouponCoupon.description;
                    // read useCoupon.coupon.formatValidityTime
                    useCouponCouponFormatValidityTime = useCouponCoupon.getFormatValidityTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, useCouponCouponDescription);
            // For example, a UseCouponEntity whose coupon is null sends null to all five views,
            // which blanks the row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, useCouponCouponAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, useCouponCouponCouponName);
            // tvCouponName receives coupon.name, while tv2 receives the separate coupon.couponName
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, useCouponCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, useCouponCouponFormatValidityTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): useCoupon
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
