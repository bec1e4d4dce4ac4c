/*
 * Binds the view_product_select_list layout to a ProductDetailViewModule. When the product has no
 * variant size list, both the size selector and the size flexbox are hidden; when it has no
 * variant colour list, the colour block is hidden. The size-chart label is underlined on full
 * refreshes. setProduct and the product's property changes set bits in mDirtyFlags under the
 * object lock. executeBindings takes and clears those bits, walks from the product to its variant
 * lists, and updates visibility.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ViewProductSelectListBindingImpl extends ViewProductSelectListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to fixed slots 5 to 13. Slots 0 to 4 hold the root and the four views that
        // executeBindings changes, flexSize among them at slot 4.
        sViewsWithIds.put(R.id.tv_color, 5);
        sViewsWithIds.put(R.id.tv_color_dec, 6);
        sViewsWithIds.put(R.id.flex_color, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.tv_size_dec, 9);
        sViewsWithIds.put(R.id.ib_des, 10);
        sViewsWithIds.put(R.id.et_product_qty, 11);
        sViewsWithIds.put(R.id.ib_add, 12);
        sViewsWithIds.put(R.id.tv_num_left, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductSelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, rlColor, rlSizeSelector, tvSizeChart and flexSize at 1 to 4,
        // and nine id-mapped views at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProductSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, the product, as local field 0. Slots go by position, so flexColor comes
        // from slot 7 and flexSize from slot 4; keep this order in step with the superclass
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // flexSize is cleared here as well because it is one of the tagged views whose visibility
        // executeBindings sets.
        this.flexSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        this.tvSizeChart.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x8, which also sets up the underline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, folding any pending bits into 0x8, which lies inside
            // the 0xd mask used by executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due; the flags drop to zero once executeBindings
        // starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave state untouched. A known id given the wrong type
        // fails at the cast.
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
        // Moves the change watch from any earlier product to this one at local field 0, then marks
        // bit 0x1 and requests a rebind. Passing null hides the size selector, the size flexbox
        // and the colour block on the next pass.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter Handler) {
        // Stored without setting a dirty bit or requesting a rebind, so no view refreshes from
        // this call alone.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Accepted ids set 0x1 or 0x4 and return true, which tells the base class to schedule a
     * rebind; any other property id returns false.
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
        // One locked read-and-clear, so a change arriving mid-pass sets fresh bits for the next
        // pass instead of being erased.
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

        // 0xd combines 0x1, 0x4 and 0x8. Any null link in product, productDetailEntity, product
        // leaves both variant lists null.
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

            // Presence means non-null, not non-empty. An empty size list keeps both the size
            // selector and the flexbox visible.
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
        // Both size views follow the same flag. For example, if allVariantSize() returns null and
        // allVariantColorImage() returns a list, flexSize and rlSizeSelector become GONE while
        // rlColor becomes VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.flexSize.setVisibility(((productSizeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.rlColor.setVisibility(((productColorIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.rlSizeSelector.setVisibility(((productSizeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Runs only on passes where 0x8 is set, meaning the first pass and passes after
        // invalidateAll, so product changes alone do not reapply the underline. The call replaces
        // the label's existing paint flags.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvSizeChart.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
