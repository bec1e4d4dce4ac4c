/*
 * Binds a LinearLayout-rooted product option panel to a ProductDetailViewModule. It hides the
 * colour block when the product has no variant colour list, hides the size selector when it has no
 * variant size list, and underlines the size-chart label. The constructor fills a 14-slot view
 * array, hands the slots to the superclass as typed views, then calls invalidateAll to schedule
 * the first pass. setProduct and onChangeProduct OR bits into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits in one locked step and updates only the views those
 * bits cover.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ViewProductSelectBindingImpl extends ViewProductSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get the fixed slots 4 to 13 in the array
        // mapBindings fills. Slot 0 is the root, and slots 1 to 3 hold the three views that
        // executeBindings changes.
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

    public ViewProductSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0, rlColor, rlSizeSelector and tvSizeChart at 1 to 3,
        // and the ten id-mapped views at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProductSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the product, watched as local field 0 by
        // updateRegistration and onFieldChange. Slots are passed by position, so their order must
        // match the superclass parameters; here flexColor is slot 5 and flexSize is slot 8.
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
        // Clears the tags that mapBindings used to find these views, so that only setRootTag below
        // links the view tree to this binding.
        this.mboundView0.setTag(null);
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        this.tvSizeChart.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, so the first executeBindings both reads the product chain
        // and underlines the size chart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits collapse into 0x8. Because 0xd
            // includes 0x8, the product chain is still re-read on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. executeBindings zeroes the field at its start,
        // so this turns false as soon as a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A known id given an object of another
        // type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 22: product, 2: handler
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

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Registers the new product as local field 0 so its property changes reach onFieldChange,
        // and drops the watch on any earlier product. It then marks bit 0x1 and requests a rebind.
        // A null product leaves every link of the chain null, so both option blocks are hidden on
        // the next pass.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter Handler) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
        // alone does not refresh any view.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered here; any other id reports no change and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that a rebind is needed. Both accepted ids set bits (0x1
     * or 0x4) inside the 0xd mask that executeBindings checks; any other property id returns false
     * and is ignored.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // 0: whole object changed, 14: productDetailEntity changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productSizeIsNull = false;
        boolean productColorIsNull = false;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        java.util.List<java.lang.String> productSize = null;
        com.garrivan.domain.entity.ProductEntity productProduct = null;
        java.util.ArrayList<com.garrivan.domain.entity.ProductVariantImage> productColor = null;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new product, a changed productDetailEntity, or a full
        // invalidate. Each link of product, productDetailEntity, product and the two variant lists
        // is null-checked, so any missing link leaves both lists null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (product != null) {
                    // read product.productDetailEntity
                    productDetailEntity = product.getProductDetailEntity();
                }


                if (productDetailEntity != null) {
                    // read product.productDetailEntity.product
                    productProduct = productDetailEntity.product;
                }


                if (productProduct != null) {
                    // read product.productDetailEntity.product.allVariantSize()
                    productSize = productProduct.allVariantSize();
                    // read product.productDetailEntity.product.allVariantColorImage()
                    productColor = productProduct.allVariantColorImage();
                }

            // Only null counts as absent; an empty list still gives VISIBLE. For example, if
            // allVariantSize() returns an empty list and allVariantColorImage() returns null, the
            // size selector shows and the colour block is hidden.
            productSizeIsNull = (productSize) == (null);
            productColorIsNull = (productColor) == (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(productSizeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(productColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // GONE rather than INVISIBLE, so hidden blocks take no layout space.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rlColor.setVisibility(((productColorIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.rlSizeSelector.setVisibility(((productSizeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Only invalidateAll sets 0x8, so the underline is applied on the first pass and after
        // each invalidateAll, but not on product changes. setPaintFlags replaces the label's whole
        // flag set with just the underline flag.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvSizeChart.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
