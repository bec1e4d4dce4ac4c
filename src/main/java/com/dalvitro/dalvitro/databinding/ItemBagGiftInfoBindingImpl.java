/*
 * Concrete binding for item_bag_gift_info that shows one bag entry from a BagGift: its name,
 * image, "X"-prefixed quantity, real price and struck-through item price. The divider is shown
 * only for the first gift. setGift and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits under the lock, derives branch bits from the data and
 * then writes every view. The strike-through is applied only on a full invalidate, not on each
 * setGift.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBagGiftInfoBindingImpl extends ItemBagGiftInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBagGiftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBagGiftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order. For example, tvGiftQuantity is slot 3 and tvGiftName
        // is slot 4, so the two lists must be changed together.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to locate each bound view.
        this.divideView.setTag(null);
        this.ivGit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvGiftPrice.setTag(null);
        this.tvGiftQuantity.setTag(null);
        this.tvProductPrice.setTag(null);
        setRootTag(root);
        // Runs the first full bind, which sets bit 0x2 and therefore also applies the
        // strike-through to tvProductPrice.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone. That bit both refreshes all gift
                // values and reapplies the strike-through.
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
        // Only variable id 1 is recognised, and other ids return false. A value that is not a
        // BagGift throws ClassCastException at the cast.
        if (1 == variableId) {
            setGift((com.dalvitro.dalvitro.modules.BagGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.dalvitro.dalvitro.modules.BagGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts, so observers and the generic setter refer
        // to the same variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent setGift set new bits that lead
            // to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int giftFirstViewGONEViewVISIBLE = 0;
        java.lang.String productPriceGiftQuantityInt = null;
        com.garrivan.domain.entity.PriceEntity realPrice = null;
        java.lang.String productPriceItemName = null;
        java.lang.String productPriceItemPriceToString = null;
        java.lang.String productPriceRealPriceToString = null;
        java.lang.String productPriceItemImageUrl = null;
        int productPriceGiftQuantity = 0;
        com.garrivan.domain.entity.PriceEntity itemPrice = null;
        boolean first = false;
        boolean productPriceItemPriceNull = false;
        boolean productPriceRealPriceNull = false;
        com.garrivan.domain.entity.BagVariantEntity productPrice = null;
        com.dalvitro.dalvitro.modules.BagGift gift = mGift;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read gift.first
                    first = (gift != null) ? gift.first : false;
                    // read gift.gift
                    productPrice = (gift != null) ? gift.gift : null;
                // Records which branch of the first test applies, 0x80 for true and 0x40 for
                // false, as the flag mapping below lists.
                if((dirtyFlags & 0x3L) != 0) {
                    if(first) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read gift.first ? View.VISIBLE : View.GONE
                    giftFirstViewGONEViewVISIBLE = ((first) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Only fields of the entry are read here; itemPrice and realPrice may still be
                // null and are tested next.
                if (productPrice != null) {
                    // read product.productName
                    productPriceItemName = productPrice.productName;
                    // read product.itemPrice
                    itemPrice = productPrice.itemPrice;
                    // read product.quantity
                    productPriceGiftQuantity = productPrice.quantity;
                    // read product.realPrice
                    realPrice = productPrice.realPrice;
                    // read product.imageUrl
                    productPriceItemImageUrl = productPrice.imageUrl;
                }


                    // read product.itemPrice == null
                    productPriceItemPriceNull = (itemPrice) == (null);
                    // read ("X") + (product.quantity)
                    productPriceGiftQuantityInt = ("X") + (productPriceGiftQuantity);
                    // read product.realPrice == null
                    productPriceRealPriceNull = (realPrice) == (null);
                // Sets 0x8 when itemPrice is null and 0x4 otherwise, so toString below runs only
                // on a price that exists. The same pattern with 0x20 and 0x10 follows for
                // realPrice.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productPriceItemPriceNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(productPriceRealPriceNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // Bit 0x10 means realPrice is non-null. The inner null check repeats that guard.
        if ((dirtyFlags & 0x10L) != 0) {

                // read product.realPrice.toString()
                productPriceRealPriceToString = ((realPrice != null)) ? (realPrice.toString()) : (null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read product.itemPrice.toString()
                productPriceItemPriceToString = ((itemPrice != null)) ? (itemPrice.toString()) : (null);
        }

        // Maps a missing price to "" instead of null; for example, a null realPrice leaves
        // tvGiftPrice empty.
        if ((dirtyFlags & 0x3L) != 0) {

                // read product.itemPrice == null ? "" : product.itemPrice.toString()
                productPriceItemPriceToString = ((productPriceItemPriceNull) ? ("") : (productPriceItemPriceToString));
                // read product.realPrice == null ? "" : product.realPrice.toString()
                productPriceRealPriceToString = ((productPriceRealPriceNull) ? ("") : (productPriceRealPriceToString));
        }
        // Bit 0x2 comes only from invalidateAll, so this runs on the first bind and later full
        // invalidations. setPaintFlags sets the flags to exactly STRIKE_THRU_TEXT_FLAG.
        if ((dirtyFlags & 0x2L) != 0) {

            // strike through the original price
            this.tvProductPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.divideView.setVisibility(giftFirstViewGONEViewVISIBLE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivGit, productPriceItemImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, productPriceItemName);
            // The real price goes to tvGiftPrice, while the item price goes to tvProductPrice, the
            // struck-through view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftPrice, productPriceRealPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftQuantity, productPriceGiftQuantityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, productPriceItemPriceToString);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
        flag 2 (0x4L): product.itemPrice == null ? "" : product.itemPrice.toString() == false
        flag 3 (0x8L): product.itemPrice == null ? "" : product.itemPrice.toString() == true
        flag 4 (0x10L): product.realPrice == null ? "" : product.realPrice.toString() == false
        flag 5 (0x20L): product.realPrice == null ? "" : product.realPrice.toString() == true
        flag 6 (0x40L): gift.first ? View.VISIBLE : View.GONE == false
        flag 7 (0x80L): gift.first ? View.VISIBLE : View.GONE == true
    */
}
