/*
 * Binds a BagProductNoneViewModule to one product row. The module is set through setProduct, or
 * through setVariable with BR.product. setProduct registers the module as observed field 0, sets
 * flag 0x1 and requests a rebind, and a BR._all notification from the module does the same through
 * onChangeProduct. executeBindings reads the image URL, the size-and-color text, the variant
 * entity's name, price and inventory, and the variant state. It writes them to ivProduct, three
 * unnamed text views and tvReset, where the state decides the color filter, tvReset's text and
 * tvReset's visibility.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemBagProductNoneBindingImpl extends ItemBagProductNoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 14 are the id'd views. Slots 1 to 5 are absent from this table and are found
        // by their binding tags; these are the views that executeBindings writes to.
        sViewsWithIds.put(R.id.line_clear_all, 6);
        sViewsWithIds.put(R.id.tv_more_like, 7);
        sViewsWithIds.put(R.id.tv_clearall, 8);
        sViewsWithIds.put(R.id.ll_limit_time, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.cv_product, 11);
        sViewsWithIds.put(R.id.linear_layout2, 12);
        sViewsWithIds.put(R.id.cb_product, 13);
        sViewsWithIds.put(R.id.iv_delete_product, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemBagProductNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, five tagged views and nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBagProductNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the product view module, is tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (com.dalvitro.dalvitro.view.customview.ClockView5) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapping used to find slots 1 to 5, so those views keep no
        // leftover layout tags.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 instead of the product bit, but executeBindings tests 0x3, so either
                // bit causes a full recompute.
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
        // Only BR.product is accepted. Any other id returns false, so a caller can tell the
        // variable was not applied.
        if (BR.product == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule Product) {
        // updateRegistration stops observing the previous product in field 0 and observes the new
        // one. For null it only stops observing.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that product changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule Product, int fieldId) {
        // Only a whole-object change (BR._all) marks the product dirty and requests a rebind.
        // Notifications for single properties are ignored.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mProduct is read once, so the whole pass uses one product even if setProduct runs
        // meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule product = mProduct;
        com.garrivan.domain.entity.BagVariantNoneEntity productBagVariantEntity = null;
        java.lang.String productImageUrl = null;
        java.lang.String productSizeAndColor = null;
        java.lang.String productBagVariantEntityProductName = null;
        com.garrivan.domain.entity.PriceEntity productBagVariantEntityRealPrice = null;
        java.lang.String productBagVariantEntityRealPriceToString = null;
        // Defaults used when product or its entity is null: text values stay null, inventory is 0
        // and state is 0.
        int productBagVariantEntityInventory = 0;
        int productVariantState = 0;
        boolean productVariantStateInt0 = false;
        boolean productVariantStateInt2 = false;
        boolean productVariantStateInt3 = false;
        int productVariantStateInt2ProductVariantStateInt3ViewVISIBLEViewGONE = 0;
        java.lang.String productVariantStateInt3TvResetText = null;

        // The mask 0x3 covers both existing bits, so any pending rebind recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.bagVariantEntity
                    productBagVariantEntity = product.getBagVariantEntity();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.sizeAndColor
                    productSizeAndColor = product.getSizeAndColor();
                }


                // variantState is read only inside this check. A product whose bagVariantEntity is
                // null is therefore treated as state 0: no color filter, tvReset gone, and tvReset
                // text set to can_ships_from_overseas.
                if (productBagVariantEntity != null) {
                    // read product.bagVariantEntity.productName
                    productBagVariantEntityProductName = productBagVariantEntity.productName;
                    // read product.bagVariantEntity.realPrice
                    productBagVariantEntityRealPrice = productBagVariantEntity.realPrice;
                    // read product.bagVariantEntity.inventory
                    productBagVariantEntityInventory = productBagVariantEntity.inventory;
                    // read product.variantState
                    productVariantState = product.getVariantState();
                }


                // A null price leaves the price text null rather than calling toString on null.
                if (productBagVariantEntityRealPrice != null) {
                    // read product.bagVariantEntity.realPrice.toString()
                    productBagVariantEntityRealPriceToString = productBagVariantEntityRealPrice.toString();
                }
                // read (product.variantState) != (0)
                productVariantStateInt0 = productVariantState != 0;
                // read (product.variantState) == (2)
                productVariantStateInt2 = productVariantState == 2;
                // read (product.variantState) == (3)
                productVariantStateInt3 = productVariantState == 3;


                // read ((product.variantState) == (2)) || ((product.variantState) == (3)) ? View.VISIBLE : View.GONE
                productVariantStateInt2ProductVariantStateInt3ViewVISIBLEViewGONE = ((productVariantStateInt2 || productVariantStateInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (product.variantState) == (3) ? String.format(@string/left_inventory, product.bagVariantEntity.inventory) : @string/can_ships_from_overseas
                productVariantStateInt3TvResetText = ((productVariantStateInt3) ? (java.lang.String.format(tvReset.getResources().getString(R.string.left_inventory), productBagVariantEntityInventory)) : (tvReset.getResources().getString(R.string.can_ships_from_overseas)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.setColorFilter(this.ivProduct, productVariantStateInt0);
            // productImageUrl is null when product is null, and it is passed on as is.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            // The three unnamed text views get the name, size-and-color and price text. Each
            // receives null when its source value could not be read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productBagVariantEntityProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productSizeAndColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productBagVariantEntityRealPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReset, productVariantStateInt3TvResetText);
            // tvReset's text is always set, even when the state makes it GONE.
            this.tvReset.setVisibility(productVariantStateInt2ProductVariantStateInt3ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
