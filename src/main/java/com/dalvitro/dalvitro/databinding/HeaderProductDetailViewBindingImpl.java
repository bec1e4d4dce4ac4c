/*
 * Shows the product name from a ProductDetailViewModule in the layout's TextView and keeps it
 * current. setProduct registers the module as observed local field 0, stores it, and sets dirty
 * bit 0x1. When the module reports a change to all properties or to its productDetailEntity,
 * onChangeProduct sets bit 0x1 or bit 0x2. Each requested pass then runs executeBindings, which
 * follows product.productDetailEntity.product.name, treating null at any step as a null name, and
 * writes the result with TextViewBindingAdapter.setText. Flag updates happen under the instance
 * lock because changes can arrive from other threads.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderProductDetailViewBindingImpl extends HeaderProductDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the root and the TextView are found through the tags that
        // mark bound views, which is why only two slots are used.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public HeaderProductDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root LinearLayout in slot 0 and the bound TextView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderProductDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that setProduct registers the
        // module in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on both views once they have been mapped, so the markers do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass so the TextView is set even before a product is supplied, in which
        // case it gets a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which the mapping at the end calls null; it falls within the 0x7
                // mask, so a full invalidation still rewrites the text.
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
        // variable id of "product"
        if (22 == variableId) {
            // A value of the wrong type causes a ClassCastException here rather than being
            // ignored.
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Registers the new module as local field 0, so its change events reach onFieldChange case
        // 0; a null value leaves nothing observed.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // OR-ing the bit keeps any flags that are already pending instead of overwriting them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its property 22 (product) changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only field registered, so this is the only case that can
                // fire.
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // property id of "productDetailEntity"
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties return false, so no rebind is requested and the text is not
        // touched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // the pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        java.lang.String productProductDetailEntityProductName = null;
        com.garrivan.domain.entity.ProductEntity productProductDetailEntityProduct = null;
        com.garrivan.domain.entity.ProductDetailEntity productProductDetailEntity = null;

        // The mask 0x7 covers all three flags, so any one of them makes the whole chain be read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each link is read only when the previous one is non-null. For example, if
                // product is set but productDetailEntity is null, the name stays null and the
                // TextView gets null.
                if (product != null) {
                    // read product.productDetailEntity
                    productProductDetailEntity = product.getProductDetailEntity();
                }


                if (productProductDetailEntity != null) {
                    // read product.productDetailEntity.product
                    productProductDetailEntityProduct = productProductDetailEntity.product;
                }


                if (productProductDetailEntityProduct != null) {
                    // read product.productDetailEntity.product.name
                    productProductDetailEntityProductName = productProductDetailEntityProduct.name;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated passes with the same name do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productProductDetailEntityProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): productDetailEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
