/*
 * Concrete binding for item_bag_edit that copies a BagEditVariant's bag entry into the row: the
 * image URL into ivProduct, the quantity as text into tvNum and the size-and-colour text into
 * tvVariant. setEditProduct and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and writes the views only when
 * bit 0x1 or 0x2 is set. The checkbox, guideline and two remaining images are exposed only as
 * references and are never written here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemBagEditBindingImpl extends ItemBagEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have ids but no binding expression, each mapped to its slot in the
        // bindings array. Slots 1 to 3 are found through the layout's binding tags, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_edit_product, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_des, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBagEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the three bound views and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBagEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, ivAdd comes from slot 7 and ivDes
        // from slot 6, so the two lists must be changed together.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNum.setTag(null);
        this.tvVariant.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are written even before any variant is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with the full-invalidate bit 0x2 rather than adding to
                // them. executeBindings treats 0x2 the same as a variant change.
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
        // Only variable id 15 is recognised. Any other id returns false and leaves the binding
        // unchanged. A value that is not a BagEditVariant throws ClassCastException at the cast.
        if (15 == variableId) {
            setEditProduct((com.dalvitro.dalvitro.modules.BagEditVariant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProduct(@Nullable com.dalvitro.dalvitro.modules.BagEditVariant EditProduct) {
        this.mEditProduct = EditProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 15 that setVariable accepts, so property observers and the generic
        // setter refer to the same variable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setter call that races with this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int editProductBagVariantEntityQuantity = 0;
        com.garrivan.domain.entity.BagVariantEntity editProductBagVariantEntity = null;
        java.lang.String editProductBagVariantEntityGetSizeAndColor = null;
        java.lang.String editProductBagVariantEntityQuantityInt = null;
        java.lang.String editProductBagVariantEntityImageUrl = null;
        com.dalvitro.dalvitro.modules.BagEditVariant editProduct = mEditProduct;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read editProduct.bagVariantEntity
                    editProductBagVariantEntity = (editProduct != null) ? editProduct.bagVariantEntity : null;


                    // With a null variant or a null entity, the defaults stay: quantity 0, image
                    // URL null and size-and-colour null. tvNum then shows "0" and tvVariant is
                    // cleared.
                    if (editProductBagVariantEntity != null) {
                        // read editProduct.bagVariantEntity.quantity
                        editProductBagVariantEntityQuantity = editProductBagVariantEntity.quantity;
                        // read editProduct.bagVariantEntity.imageUrl
                        editProductBagVariantEntityImageUrl = editProductBagVariantEntity.imageUrl;
                        // read editProduct.bagVariantEntity.getSizeAndColor()
                        editProductBagVariantEntityGetSizeAndColor = editProductBagVariantEntity.getSizeAndColor();
                    }


                    // read ("") + (editProduct.bagVariantEntity.quantity)
                    editProductBagVariantEntityQuantityInt = ("") + (editProductBagVariantEntityQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, editProductBagVariantEntityImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, editProductBagVariantEntityQuantityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVariant, editProductBagVariantEntityGetSizeAndColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites this with 0x2
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editProduct
        flag 1 (0x2L): null
    */
}
