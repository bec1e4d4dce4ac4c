/*
 * Drives the view_product_out_select layout from a ProductDetailViewModule. It shows or hides the
 * color and size sections depending on whether the product's variant lists exist. setProduct
 * registers the view model under local field 0 and marks bit 0x1. Change notifications arrive in
 * onFieldChange, and onChangeProduct turns them into bit 0x1 or 0x4. executeBindings consumes
 * those bits plus the one-time 0x8 bit, which also sets paint flags on tvSizeChart. The handler is
 * stored, but no binding reads it.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ViewProductOutSelectBindingImpl extends ViewProductOutSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 13 of the bindings array. Slots 0 to 3 hold the root
        // LinearLayout and the three views the bindings write to (rlColor, rlSizeSelector,
        // tvSizeChart).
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
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductOutSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProductOutSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the product, at id 0, is ever
        // registered.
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
        // These four views are not in sViewsWithIds, and their tags are reset to null once mapped.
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
                // 0x8 falls inside the 0xd mask, so a full invalidation recomputes visibility as
                // well as the paint flags.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. Ids 22 and 2 cast the value to the expected type.
        boolean variableSet = true;
        // variable ids: 22 = product, 2 = handler
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else if (2 == variableId) {
            setHandler((com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Observation moves from the previous product to this one before it is stored, so changes
        // on a replaced view model no longer mark this binding dirty.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter Handler) {
        // Only stored: executeBindings never reads mHandler, so there is no dirty bit,
        // notification or rebind here.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProduct. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // 0: any property, 14: productDetailEntity
        if (fieldId == 0) {
            synchronized(this) {
                    // A general change maps to the same bit as replacing the product, so the whole
                    // chain in executeBindings is read again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // Example: 0x4 & 0xd = 0x4, so visibility is recomputed after
                    // productDetailEntity changes. Returning true tells the base class a rebind is
                    // needed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while this pass runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        int product_Size0Visible = 0;
        int rlColorAndroidViewVisibility = 0;
        java.util.List<java.lang.String> productAllVariantSize = null;
        boolean productAllVariantColorImageJavaLangObjectNull = false;
        boolean productAllVariantSizeJavaLangObjectNull = false;
        com.garrivan.domain.entity.ProductEntity productProductDetailProduct = null;
        com.garrivan.domain.entity.ProductDetailEntity productProductDetail = null;
        java.util.ArrayList<com.garrivan.domain.entity.ProductVariantImage> productAllVariantColorImage = null;

        // 0xd is 0x1 | 0x4 | 0x8: the product was replaced, its detail entity changed, or a full
        // invalidation occurred.
        if ((dirtyFlags & 0xdL) != 0) {



                // Each link is null-guarded. A null product, detail entity or inner product leaves
                // both lists null.
                if (product != null) {
                    // read product.getProductDetailEntity()
                    productProductDetail = product.getProductDetailEntity();
                }


                if (productProductDetail != null) {
                    // read product.getProductDetailEntity().product
                    productProductDetailProduct = productProductDetail.product;
                }


                if (productProductDetailProduct != null) {
                    // read product.getProductDetailEntity().product.allVariantSize()
                    productAllVariantSize = productProductDetailProduct.allVariantSize();
                    // read product.getProductDetailEntity().product.allVariantColorImage()
                    productAllVariantColorImage = productProductDetailProduct.allVariantColorImage();
                }


            // Only null counts, so an empty size or color list still makes its section VISIBLE.
            productAllVariantSizeJavaLangObjectNull = (productAllVariantSize) == (null);
            productAllVariantColorImageJavaLangObjectNull = (productAllVariantColorImage) == (null);
            // allVariantSize() == null ? View.GONE : View.VISIBLE
            product_Size0Visible = (productAllVariantSizeJavaLangObjectNull ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // allVariantColorImage() == null ? View.GONE : View.VISIBLE
            rlColorAndroidViewVisibility = (productAllVariantColorImageJavaLangObjectNull ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlColor.setVisibility(rlColorAndroidViewVisibility);
            this.rlSizeSelector.setVisibility(product_Size0Visible);
        }
        // Only the full-invalidation bit applies this, so it runs at construction and after each
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // 8 = underline paint flag
            this.tvSizeChart.setPaintFlags(8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 2 (0x4L): product.productDetailEntity
        flag 3 (0x8L): null
    flag mapping end*/
}
