/*
 * Binds one product list item to its views: it holds a product view-model, listens to it for
 * property changes, and pushes prices, discount, images, the promotion icon, wishlist state and
 * the name into the item. Each change is recorded as a bit in mDirtyFlags under the object lock.
 * setProduct, onChangeProduct and invalidateAll set bits and then ask for a rebind.
 * executeBindings takes and clears the bits, then refreshes only the view groups whose mask
 * matches. The constructor ends with invalidateAll, so the first pass covers every view.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemProductV2ViewBindingImpl extends ItemProductV2ViewBinding  {

    /**
     * Null because the layout pulls in no included layouts for this binding to track.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 and 15 of the bindings array hold views that are found by their id rather than
        // through a binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 14);
        sViewsWithIds.put(R.id.iv_buy, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have no id, so they are reached only through the slot number in their names;
     * mboundView0 is the item's root RelativeLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemProductV2ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, indices 0 to 15, so it covers every view index used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemProductV2ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the product, in slot 0. Each cast
        // must match what sits in that slot of the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each view, leaving
        // the tags free for other uses.
        this.ibLike.setTag(null);
        this.ivFree.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // Links this binding to its root view, so the data binding library can find the binding
        // again from the view.
        setRootTag(root);
        // Replaces the initial all-ones value with 0x20, so the first executeBindings refreshes
        // everything and applies the strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, and it is the only bit
                // that triggers the strike-through paint flag.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the branch bits that executeBindings sets only on its
            // local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the product variable; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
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
        // Moves the change listener from the previous product to this one in local slot 0, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // 0x1 appears in every product-driven mask, so replacing the product refreshes every
            // view that reads from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change reported from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the product to its dirty flag
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // Property id 0 maps to 0x1, which marks the whole product as changed. Id 11 maps to 0x2
        // (name), 6 to 0x4 (wishlist), 44 to 0x8 (promotion icon) and 16 to 0x10 (delivery
        // visibility). Any other id returns false, so no rebind is requested.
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
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing the field in one locked step means a change that arrives
            // during this pass sets fresh bits and causes another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productEntityName = null;
        android.graphics.drawable.Drawable promotionDrawable = null;
        boolean promotionDelivery = false;
        java.lang.String maxPriceToString = null;
        int ivMuticolorVisibility = 0;
        int discountVisibility = 0;
        java.lang.String promotion = null;
        java.lang.String minPriceToString = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String discountV4 = null;
        java.lang.String ivFreeFreeImageUrl = null;
        int maxPriceVisibility = 0;
        android.graphics.drawable.Drawable wishlistDrawable = null;
        java.lang.String ivProductMediumImageUrl = null;
        boolean discountVisible = false;
        boolean maxPriceVisible = false;
        boolean freeVisible = false;
        java.lang.String percentageToString = null;
        java.lang.String percentage = null;
        java.lang.String mboundView13IconImgUrl = null;
        com.garrivan.domain.entity.PriceEntity maxPrice = null;
        com.garrivan.domain.entity.PriceEntity minPrice = null;
        int mboundView13Iconv2AndroidVisibleMboundView13Iconv2AndroidGONE = 0;
        int ivFreeFreeVisibility = 0;
        boolean wishlist = false;
        boolean isPromotion = false;
        boolean iconV2 = false;
        int promotionDeliveryVisibility = 0;
        boolean multiColor = false;
        com.garrivan.domain.entity.ProductEntity productEntity = null;

        // 0x29 combines a product swap (0x1), property 44 (0x8) and full invalidation (0x20). For
        // example, a change to property 44 alone sets only 0x8, so this group and the promotion
        // drawable run, and the other groups are skipped.
        if ((dirtyFlags & 0x29L) != 0) {

                if (product != null) {
                    // read product.isPromotion()
                    isPromotion = product.isPromotion();
                }
            if ((dirtyFlags & 0x29L) != 0) {
                if (isPromotion) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read product.isPromotion() ? flash_light : ic_early_bird
                promotionDrawable = ((isPromotion) ? (getDrawableFromResource(this.ivPromotion, R.drawable.flash_light)) : (getDrawableFromResource(this.ivPromotion, R.drawable.ic_early_bird)));
        }
        // 0x21 has no bit for a single property, so discount, images, prices and flags refresh
        // only when the product is replaced, property id 0 is reported, or invalidateAll runs.
        if ((dirtyFlags & 0x21L) != 0) {

                // With a null product every local keeps its default: false becomes View.GONE, and
                // texts and image URLs stay null.
                if (product != null) {
                    // read product.discount
                    discountV4 = product.getDiscount();
                    // read product.discountVisible()
                    discountVisible = product.discountVisible();
                    // read product.multiColor
                    multiColor = product.isMultiColor();
                    // read product.iconImg()
                    mboundView13IconImgUrl = product.iconImg();
                    // read product.mediumImageUrl
                    ivProductMediumImageUrl = product.getMediumImageUrl();
                    // read product.booleanFree()
                    freeVisible = product.booleanFree();
                    // read product.iconV2()
                    iconV2 = product.iconV2();
                    // read product.freeImageUrl
                    ivFreeFreeImageUrl = product.getFreeImageUrl();
                    // read product.maxPrice
                    maxPrice = product.getMaxPrice();
                    // read product.maxPriceVisible()
                    maxPriceVisible = product.maxPriceVisible();
                    // read product.promotion
                    promotion = product.getPromotion();
                    // read product.minPrice
                    minPrice = product.getMinPrice();
                    // read product.discount1
                    percentage = product.getDiscount1();
                }
            if ((dirtyFlags & 0x21L) != 0) {
                if (discountVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (multiColor) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (freeVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (iconV2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (maxPriceVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read product.discountVisible() ? View.VISIBLE : View.GONE
                discountVisibility = ((discountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.multiColor ? View.VISIBLE : View.GONE
                ivMuticolorVisibility = ((multiColor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.booleanFree() ? View.VISIBLE : View.GONE
                ivFreeFreeVisibility = ((freeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.iconV2() ? View.VISIBLE : View.GONE
                mboundView13Iconv2AndroidVisibleMboundView13Iconv2AndroidGONE = ((iconV2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.maxPriceVisible() ? View.VISIBLE : View.GONE
                maxPriceVisibility = ((maxPriceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null price leaves the text null, so the TextView is cleared rather than
                // showing stale text.
                if (maxPrice != null) {
                    // read product.maxPrice.toString()
                    maxPriceToString = maxPrice.toString();
                }
                if (minPrice != null) {
                    // read product.minPrice.toString()
                    minPriceToString = minPrice.toString();
                }
                if (percentage != null) {
                    // read product.discount1.toString()
                    percentageToString = percentage.toString();
                }
        }
        // 0x25 adds bit 0x4, property id 6, so a wishlist change swaps only the like icon.
        if ((dirtyFlags & 0x25L) != 0) {

                if (product != null) {
                    // read product.wishlist
                    wishlist = product.isWishlist();
                }
            if ((dirtyFlags & 0x25L) != 0) {
                if (wishlist) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read product.wishlist ? ic_save_red : ic_black
                wishlistDrawable = ((wishlist) ? (getDrawableFromResource(this.ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(this.ibLike, R.drawable.ic_black)));
        }
        // 0x31 adds bit 0x10, property id 16, which toggles only the visibility of ivPromotion.
        if ((dirtyFlags & 0x31L) != 0) {

                if (product != null) {
                    // read product.promotionDelivery
                    promotionDelivery = product.isPromotionDelivery();
                }
            if ((dirtyFlags & 0x31L) != 0) {
                if (promotionDelivery) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read product.promotionDelivery ? View.VISIBLE : View.GONE
                promotionDeliveryVisibility = ((promotionDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x23 adds bit 0x2, property id 11; a null product or a null entity leaves the name null.
        if ((dirtyFlags & 0x23L) != 0) {

                if (product != null) {
                    // read product.productEntity
                    productEntity = product.getProductEntity();
                }

                if (productEntity != null) {
                    // read product.productEntity.name
                    productEntityName = productEntity.name;
                }
        }
        // Views are written only after every value is computed, each under the same mask that
        // computed it, so a skipped group leaves its views untouched.
        if ((dirtyFlags & 0x25L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, wishlistDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.ivFree.setVisibility(ivFreeFreeVisibility);
                com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivFree, ivFreeFreeImageUrl, 0);
            this.ivMuticolor.setVisibility(ivMuticolorVisibility);
                com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, ivProductMediumImageUrl, 0);
            // discountVisibility controls both mboundView11 and saleText, so the percentage block
            // and the sale text appear and disappear together.
            this.mboundView11.setVisibility(discountVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, percentageToString);
            this.mboundView13.setVisibility(mboundView13Iconv2AndroidVisibleMboundView13Iconv2AndroidGONE);
                com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView13, mboundView13IconImgUrl, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, discountV4);
            this.saleText.setVisibility(discountVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, promotion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, maxPriceToString);
            this.tvMaxPrice.setVisibility(maxPriceVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, minPriceToString);
        }
        // The icon image and its visibility use different masks: property 44 swaps the drawable,
        // and property 16 shows or hides the view.
        if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, promotionDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ivPromotion.setVisibility(promotionDeliveryVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productEntityName);
        }
        // setPaintFlags replaces the whole flag set with 16 rather than adding to it. It runs only
        // under 0x20, so a product swap alone does not reapply it.
        if ((dirtyFlags & 0x20L) != 0) {
            // strike-through for the original price
            this.tvMaxPrice.setPaintFlags(16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
