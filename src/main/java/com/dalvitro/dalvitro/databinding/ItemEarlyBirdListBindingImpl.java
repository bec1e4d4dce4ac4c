/*
 * Binds a product card to a ProductListViewModule that it observes. setViewModule registers the
 * module as local field 0, stores it and marks bit 0x1. onFieldChange turns a notification for
 * field id 0 into bit 0x1 and one for id 11 into bit 0x2. executeBindings copies and clears the
 * bits, recomputes only what the set bits require and writes the results to the views. Bits 0x1 or
 * 0x4 refresh price, discounts, images and the list icon, while any bit of 0x7 refreshes the
 * title, so a property-11 change updates only the product name.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemEarlyBirdListBindingImpl extends ItemEarlyBirdListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for views that carry no binding expression, placed after the bound views at slots 8
        // to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradientProgressBar, 8);
        sViewsWithIds.put(cn.bar.R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemEarlyBirdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 is the card root, 1 to 7 are the bound views, and 8 to 10 are the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEarlyBirdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the module registered in setViewModule; the
        // casts are positional, for example ivProduct is slot 1 and icList slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.icList.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which passes both the 0x5 and 0x7 tests in
                // executeBindings, so every bound view is refreshed, even before a module is set.
                mDirtyFlags = 0x4L;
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
        // Variable id 9 is the only one routed to setViewModule; other ids return false.
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves the observation for local field 0 to the new module, so its later notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only index registered, by setViewModule.
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // Field id 0 sets the same bit as replacing the module, so the whole card is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Field id 11 sets only 0x2, which passes the 0x7 test but not 0x5, so only the title
            // is refreshed.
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
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen together under the lock, so a change that arrives during the
            // rest of this pass marks a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModulePreOff0 = null;
        int viewModuleIconV1ViewVISIBLEViewGONE = 0;
        java.lang.String viewModuleIconImg = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        java.lang.String viewModulePreOff1 = null;
        boolean viewModuleIconV1 = false;
        java.lang.String viewModuleMinPriceToString = null;
        java.lang.String viewModuleMediumImageUrl = null;
        java.lang.String viewModulePreOff2 = null;
        com.garrivan.domain.entity.ProductEntity viewModuleProductEntity = null;
        java.lang.String viewModuleProductEntityName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: after a property-11 notification the flags are 0x2, and 0x2 & 0x5 = 0,
                // so this block is skipped; the values keep their defaults but are not written
                // either, because the same 0x5 test guards their setters below.
                if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModule != null) {
                        // read viewModule.getPreOff(0)
                        viewModulePreOff0 = viewModule.getPreOff(0);
                        // read viewModule.iconV1()
                        viewModuleIconV1 = viewModule.iconV1();
                        // read viewModule.minPrice
                        viewModuleMinPrice = viewModule.getMinPrice();
                        // read viewModule.getPreOff(1)
                        viewModulePreOff1 = viewModule.getPreOff(1);
                        // read viewModule.iconImg()
                        viewModuleIconImg = viewModule.iconImg();
                        // read viewModule.getPreOff(2)
                        viewModulePreOff2 = viewModule.getPreOff(2);
                        // read viewModule.mediumImageUrl
                        viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    }

                    if(viewModuleIconV1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }


                    // read viewModule.iconV1 ? View.VISIBLE : View.GONE
                    viewModuleIconV1ViewVISIBLEViewGONE = ((viewModuleIconV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // A null module leaves iconV1 false, so the icon gets GONE and the image URLs
                    // stay null; a null minPrice leaves the price text null instead of calling
                    // toString.
                    if (viewModuleMinPrice != null) {
                        // read viewModule.minPrice.toString()
                        viewModuleMinPriceToString = viewModuleMinPrice.toString();
                    }
                }
                // The product entity is read under the wider 0x7 test, outside the 0x5 block, so a
                // property-11 change re-reads the name without touching the other values.
                if (viewModule != null) {
                    // read viewModule.getProductEntity()
                    viewModuleProductEntity = viewModule.getProductEntity();
                }


                if (viewModuleProductEntity != null) {
                    // read viewModule.getProductEntity().name
                    viewModuleProductEntityName = viewModuleProductEntity.name;
                }
        }
        // Visibility is set before the icon image is loaded; with a null module the icon is hidden
        // and both image loads get a null URL.
        if ((dirtyFlags & 0x5L) != 0) {

            this.icList.setVisibility(viewModuleIconV1ViewVISIBLEViewGONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.icList, viewModuleIconImg, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, viewModuleMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModulePreOff0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, viewModulePreOff1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, viewModulePreOff2);
        }
        // Runs for any bit of 0x7, including a property-11 change alone.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModuleProductEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): viewModule property 11
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModule.iconV1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModule.iconV1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
