/*
 * Fills a product card from a ProductListViewModule: the medium image URL goes to the ImageView
 * through a loader adapter, the product name to a TextView, and the minimum price string to tv1.
 * The view module is registered as an observable in local slot 0. A whole-object or productEntity
 * change it reports sets dirty bit 0x1 and schedules a rebind, just as setViewModule does.
 * executeBindings copies and clears the bits under the lock, reads each property behind a null
 * check, and writes all three views.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemCardproductBindingImpl extends ItemCardproductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist here; every view used is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCardproductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CardView root, 1 the image, 2 tv1 and 3 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardproductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves the slot that updateRegistration(0, ...) uses for the view module.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tv1 holds a bound value too, so its placeholder tag is cleared like the others.
        this.tv1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for invalidate-all; the 0x3 mask in executeBindings turns it into
                // a full rewrite.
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
        if (BR.viewModule == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves the change listener from the previous module to the new one, so that its
        // notifications arrive in onFieldChange case 0; passing null only removes the old
        // listener.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the view module.
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // BR._all means any property may have changed, so the whole card is marked dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.productEntity) {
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
            // Snapshot-and-clear under the lock, so a concurrent setter re-marks the binding
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModuleMediumImageUrl = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        java.lang.String viewModuleMinPriceToString = null;
        com.garrivan.domain.entity.ProductEntity viewModuleProductEntity = null;
        java.lang.String viewModuleProductEntityName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null module leaves the URL, the price and the entity all null.
                if (viewModule != null) {
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.productEntity
                    viewModuleProductEntity = viewModule.getProductEntity();
                }


                // The price text is whatever PriceEntity.toString() returns.
                if (viewModuleMinPrice != null) {
                    // read viewModule.minPrice.toString()
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
                // The name is read as a public field rather than through a getter.
                if (viewModuleProductEntity != null) {
                    // read viewModule.productEntity.name
                    viewModuleProductEntityName = viewModuleProductEntity.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, viewModuleMediumImageUrl, 0);
            // The image, name and price are all rewritten together whenever bit 0x1 or 0x2 was
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModuleProductEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
