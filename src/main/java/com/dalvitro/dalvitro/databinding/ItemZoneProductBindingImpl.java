/*
 * Maps the layout's seven views into slots, watches one ProductListViewModule, and copies its
 * image URL, discount, product name and min/max prices into the views. Changes are stored as bits
 * in mDirtyFlags: setViewModule and whole-object events set 0x1, productEntity events set 0x2, and
 * invalidateAll sets 0x4. requestRebind leads to executeBindings, which snapshots and clears the
 * bits and refreshes only the views whose masks match. Strike-through on tv3 is applied only on a
 * full invalidation.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.geeko.joyshoetique.R;

public class ItemZoneProductBindingImpl extends ItemZoneProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the buy button is looked up by id; it lands in slot 6, which the constructor casts
        // back to a Button.
        sViewsWithIds.put(R.id.bt_buy, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemZoneProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 the image, 2 to 4 the product text views, 5 the
        // discount text and 6 the buy button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemZoneProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for the module.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the views located from the bindings array; the buy button, found by
        // id, is not touched here.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first full pass; this is the only path shown that sets 0x4 and so the
        // strike-through on tv3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every mask in executeBindings (0x7, 0x5, 0x4) contains
                // 0x4, so all blocks run and no earlier bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones starting value, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id of viewModule
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            // Unknown ids are ignored and reported by returning false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves the change listener from the previous module to the new one, so its later property
        // changes arrive through onFieldChange.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // With only 0x1 set, executeBindings refreshes the texts and the image but skips the paint
        // flags, because 0x1 & 0x4 is 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        // Local field 0 is the only observed object; other ids mark nothing dirty.
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // 0: whole object changed, 11: productEntity changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other module properties return false, so the image and discount views refresh only on a
        // whole-object event or a new module.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set while the views are being
            // updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleDiscount1 = null;
        java.lang.String productEntityName = null;
        java.lang.String viewModuleMediumImageUrl = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        com.garrivan.domain.entity.PriceEntity productEntityMinPrice = null;
        java.lang.String productEntityMinPriceToString = null;
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        com.garrivan.domain.entity.PriceEntity productEntityMaxPrice = null;
        java.lang.String productEntityMaxPriceToString = null;

        // Example: a productEntity event gives 0x2, which passes 0x7 but fails 0x5, so only the
        // name and prices are rebuilt and the image is not reloaded.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each read is null-guarded: a missing module, product or price leaves its string
                // null, and that null is passed to setText.
                if (viewModule != null) {
                    // read viewModule.productEntity
                    productEntity = viewModule.getProductEntity();
                }


                if (productEntity != null) {
                    // read viewModule.productEntity.minPrice()
                    productEntityMinPrice = productEntity.minPrice();
                    // read viewModule.productEntity.maxPrice()
                    productEntityMaxPrice = productEntity.maxPrice();
                    // read viewModule.productEntity.name
                    productEntityName = productEntity.name;
                }


                if (productEntityMinPrice != null) {
                    // read viewModule.productEntity.minPrice().toString()
                    productEntityMinPriceToString = productEntityMinPrice.toString();
                }
                if (productEntityMaxPrice != null) {
                    // read viewModule.productEntity.maxPrice().toString()
                    productEntityMaxPriceToString = productEntityMaxPrice.toString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModule != null) {
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.discount1
                    viewModuleDiscount1 = viewModule.getDiscount1();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView2, viewModuleMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModuleDiscount1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, productEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, productEntityMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, productEntityMaxPriceToString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Sets tv3's paint flags to the strike-through flag alone; this runs on full
            // invalidation only.
            this.tv3.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): viewModule.productEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
