/*
 * Shows or hides the colour and size selector containers of the variant-selection layout,
 * depending on whether the product entity returns variant lists, and underlines the size-chart
 * label once. setProduct and change notifications from the observed model set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under a lock and reapplies
 * visibility whenever any bit is set. Only the views in slots 1 to 3 are changed by bindings; the
 * rest are looked up by id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ViewIncludeSelectVariantBindingImpl extends ViewIncludeSelectVariantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 4 to 13 are views with ids and no expressions;
        // mapBindings finds them so the superclass fields can be filled.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_color, 4);
        sViewsWithIds.put(R.id.flex_color, 5);
        sViewsWithIds.put(R.id.tv_color_dec, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.flex_size, 8);
        sViewsWithIds.put(R.id.tv_size_dec, 9);
        sViewsWithIds.put(R.id.ib_des, 10);
        sViewsWithIds.put(R.id.et_product_qty, 11);
        sViewsWithIds.put(R.id.ib_add, 12);
        sViewsWithIds.put(R.id.tv_num_left, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit meanings: 0x1 means the product was replaced or all its properties changed, 0x2 means
     * property 11 changed, and 0x4 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ViewIncludeSelectVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, one per view reached by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewIncludeSelectVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the product.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        this.tvSizeChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: the 0x7 mask contains it, and it is the only bit that
                // applies the underline.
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
        // Only id 22 is handled, through setProduct. Any other id returns false.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves the slot-0 listener to the new model so that its notifications reach
        // onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // Id 0 (every property) sets the same bit as a new product, and id 11 sets 0x2. Both lead
        // to the same full visibility pass, because executeBindings tests 0x7.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so changes that arrive mid-pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        int rlColorAndroidVisibilityVisibleViewGONE = 0;
        int rlSizeSelectorAndroidVisibilityVisibleViewGONE = 0;
        // without a product entity both lists count as missing
        boolean productEntityProductVariantSizeSizeisNull = true;
        boolean productEntityProductVariantColorImageVariantColorImageisNull = true;

        // 0x7 matches any of the three bits, so every dirty pass recomputes both visibilities from
        // scratch.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: if setProduct(null) was called, this block is skipped, both flags stay
                // true, and both containers become GONE.
                if (product != null) {
                    // read product.productEntity
                    com.garrivan.domain.entity.ProductEntity productEntity = product.getProductEntity();


                    if (productEntity != null) {
                        // read product.productEntity.allVariantSize()
                        productEntityProductVariantSizeSizeisNull = (productEntity.allVariantSize()) == (null);
                        // read product.productEntity.allVariantColorImage()
                        productEntityProductVariantColorImageVariantColorImageisNull = (productEntity.allVariantColorImage()) == (null);
                    }
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (productEntityProductVariantSizeSizeisNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (productEntityProductVariantColorImageVariantColorImageisNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read product.productEntity.allVariantSize() == null ? View.GONE : View.VISIBLE
                if (productEntityProductVariantSizeSizeisNull) {
                    rlSizeSelectorAndroidVisibilityVisibleViewGONE = android.view.View.GONE;
                }
                else {
                    rlSizeSelectorAndroidVisibilityVisibleViewGONE = android.view.View.VISIBLE;
                }
                // read product.productEntity.allVariantColorImage() == null ? View.GONE : View.VISIBLE
                if (productEntityProductVariantColorImageVariantColorImageisNull) {
                    rlColorAndroidVisibilityVisibleViewGONE = android.view.View.GONE;
                }
                else {
                    rlColorAndroidVisibilityVisibleViewGONE = android.view.View.VISIBLE;
                }
        }
        // Both containers are written together, so a change to either list writes both views.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rlColor.setVisibility(rlColorAndroidVisibilityVisibleViewGONE);
            this.rlSizeSelector.setVisibility(rlSizeSelectorAndroidVisibilityVisibleViewGONE);
        }
        // The underline is applied only on the first pass or after invalidateAll. setPaintFlags
        // replaces the label's paint flags rather than adding to them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSizeChart.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
