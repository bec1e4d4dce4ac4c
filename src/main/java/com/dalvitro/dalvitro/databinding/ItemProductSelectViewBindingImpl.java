/*
 * Binds one product view-model to a product-selection card, updating only the views whose data
 * changed. The constructor maps the inflated view tree into fields and calls invalidateAll, so the
 * first pass pushes every value. setProduct and onChangeProduct OR bits into mDirtyFlags under
 * this object's lock. executeBindings takes and clears those bits, reads from the product only the
 * groups the bits select, then writes those groups to the views. Bits 0x1 or 0x8 refresh the
 * images, prices, discounts and visibilities, 0x4 refreshes the like icon, 0x2 refreshes the name,
 * and 0x8 alone also applies strike-through to the maximum price.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductEntity;

/**
 * Concrete binding: it fills the view fields held by ItemProductSelectViewBinding and adds three
 * views of its own, the root card, the free-item image and the name text.
 */
public class ItemProductSelectViewBindingImpl extends ItemProductSelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linear_all has no binding expression, so this entry makes mapBindings store it in slot
        // 11, which the constructor passes to the parent as the RelativeLayout.
        sViewsWithIds.put(R.id.linear_all, 11);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    /* dirty flags: 0x1 product, 0x2 and 0x4 property changes of product, 0x8 full rebind;
       higher bits record the evaluated conditions */
    private long mDirtyFlags = -1;

    public ItemProductSelectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, the highest being the linear_all
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed object, the product, tracked as local
        // field 0 to match updateRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view has its lookup tag cleared once mapBindings has located it, so the views
        // keep no leftover tag.
        this.ibLike.setTag(null);
        this.imgSaleurl.setTag(null);
        this.imgView.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.saleText.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvSale.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Without this first invalidation nothing would be drawn until a product is set, and the
        // one-time strike-through would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 lies inside every mask
                // executeBindings tests (0x9, 0xd, 0xb, 0x8), so it covers any bits that were
                // already pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x8, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 (the product) is known here. For example, setVariable(8, vm) calls
        // setProduct and returns true, while any other id returns false and changes nothing.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves the change listener at local field 0 onto the new product, so later property
        // changes on it reach onFieldChange; a null product simply leaves nothing observed.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // 0x1 falls inside the 0x9, 0xd and 0xb masks, so a new product refreshes every group
            // except the strike-through, which only 0x8 triggers.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding that its product variable (id 8) has changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the product registered in setProduct. There are no other local
                // fields, so every other id reports no change.
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // A change to all properties is treated like a new product, so bit 0x1 redraws every
            // group.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Property id 11 sets 0x2, which only the 0xb group reads, so only the product name
            // text is reloaded.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Property id 6 sets 0x4, which only the 0xd group reads, so only the like icon is
            // redrawn.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means that a change arriving while the
        // views are being written sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the product or a nested value is null:
        // null texts and URLs, and false flags that turn into GONE.
        java.lang.String productDiscount = null;
        java.lang.String productDiscount1 = null;
        int productPromotionLableVisibility = 0;
        java.lang.String productFreeImageUrl = null;
        android.graphics.drawable.Drawable ibLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = null;
        boolean productWishlist = false;
        java.lang.String productMediumImageUrl = null;
        int productHavePromotion1IvProductAndroidViewVISIBLEIvProductAndroidViewGONE = 0;
        boolean productDiscountVisible = false;
        int productBooleanFree2Mboundview2AndroidViewVISIBLEMboundview2AndroidViewGONE = 0;
        boolean productHavePromotion = false;
        boolean productBooleanFree = false;
        // Reads mProduct once, so every value in this pass comes from the same instance even if
        // setProduct runs in between.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product = mProduct;
        java.lang.String productProductEntityName = null;
        java.lang.String productPromotionStyleIcon = null;
        ProductEntity productProductEntity = null;
        java.lang.String productMaxPriceToString = null;
        PriceEntity productMinPrice = null;
        PriceEntity productMaxPrice = null;
        java.lang.String productPromotionProrderIcon = null;
        java.lang.String productMinPriceToString = null;

        // Entered on a new or fully changed product (0x1) or on a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null product all values keep their defaults, so texts clear, images get
                // null URLs, and the free, sale and maximum-price views become GONE.
                if (Product != null) {
                    // read product.discount
                    productDiscount = Product.getDiscount();
                    // read product.discount1
                    productDiscount1 = Product.getDiscount1();
                    // read product.freeImageUrl
                    productFreeImageUrl = Product.getFreeImageUrl();
                    // read product.promotionStyleIcon()
                    productPromotionStyleIcon = Product.promotionStyleIcon();
                    // read product.discountVisible
                    productDiscountVisible = Product.discountVisible();
                    // read product.maxPrice
                    productMaxPrice = Product.getMaxPrice();
                    // read product.minPrice
                    productMinPrice = Product.getMinPrice();
                    // read product.mediumImageUrl
                    productMediumImageUrl = Product.getMediumImageUrl();
                    // read product.havePromotion()
                    productHavePromotion = Product.havePromotion();
                    // read product.promotionProrderIcon()
                    productPromotionProrderIcon = Product.promotionProrderIcon();
                    // read product.booleanFree
                    productBooleanFree = Product.booleanFree();
                }


                // The 0x10 to 0x200 bits record which branch each condition took. They are set
                // only in the local copy, so mDirtyFlags is not affected.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productDiscountVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productHavePromotion) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productBooleanFree) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // read product.havePromotion() ? View.VISIBLE : View.GONE
            productHavePromotion1IvProductAndroidViewVISIBLEIvProductAndroidViewGONE = ((productHavePromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read product.booleanFree ? View.VISIBLE : View.GONE
            productBooleanFree2Mboundview2AndroidViewVISIBLEMboundview2AndroidViewGONE = ((productBooleanFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read product.discountVisible ? View.VISIBLE : View.GONE
            productPromotionLableVisibility = ((productDiscountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null price leaves the string null, which clears the text instead of failing.
                if (productMaxPrice != null) {
                    // read product.maxPrice.toString()
                    productMaxPriceToString = productMaxPrice.toString();
                }
                if (productMinPrice != null) {
                    // read product.minPrice.toString()
                    productMinPriceToString = productMinPrice.toString();
                }
        }
        // Entered for a new product (0x1), a change to property 6 (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (Product != null) {
                    // read product.wishlist
                    productWishlist = Product.isWishlist();
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    // The wishlist flag picks the icon: true gives ic_save_red, while false, or a
                    // null product, gives ic_black. The drawable is resolved through ibLike's
                    // resources.
                    if (productWishlist) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // read product.wishlist ? @drawable/ic_save_red : @drawable/ic_black
            ibLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = getDrawableFromResource(this.ibLike, productWishlist ? R.drawable.ic_save_red : R.drawable.ic_black);
        }
        // Entered for a new product (0x1), a change to property 11 (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (Product != null) {
                    // read product.productEntity
                    productProductEntity = Product.getProductEntity();
                }


                // A null product entity leaves the name null, so the text is cleared.
                if (productProductEntity != null) {
                    // read product.productEntity.name
                    productProductEntityName = productProductEntity.name;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {
            // All images load through the app's ImageViewBindingAdapter with the URL and 0. A URL
            // the product lacks is passed on as null.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgSaleurl, productPromotionProrderIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, productPromotionStyleIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);

            // The free-item image is shown only when booleanFree is true, and its URL is loaded
            // whether or not it is visible.
            this.mboundView2.setVisibility(productBooleanFree2Mboundview2AndroidViewVISIBLEMboundview2AndroidViewGONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, productFreeImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            // discountVisible controls only saleText. tvSale receives discount1 with no visibility
            // binding.
            this.saleText.setVisibility(productPromotionLableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            // The maximum price is shown only when the product has a promotion, and the minimum
            // price is always shown.
            this.tvMaxPrice.setVisibility(productHavePromotion1IvProductAndroidViewVISIBLEIvProductAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, productDiscount1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs in the 0xd pass, so a change to property 6 swaps the icon without reloading any
            // images or texts.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, ibLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The product name is written to the card's own text view, which has no field in the
            // parent class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productProductEntityName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // setPaintFlags replaces all of the text's paint flags with strike-through alone. It
            // runs only on full rebinds, so changes to the product never reapply it.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
