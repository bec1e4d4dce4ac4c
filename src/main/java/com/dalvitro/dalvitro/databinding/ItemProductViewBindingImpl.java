/*
 * Binds one product list view model to the views of a product item row. The constructor takes each
 * view from the array that mapBindings fills from the inflated layout, clears its binding tag and
 * marks everything dirty. setProduct, and property changes reported through onFieldChange, OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the object lock. It reads only the product getters whose bits are set and writes text, images,
 * ratings and visibilities, so each kind of change touches only its own views.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemProductViewBindingImpl extends ItemProductViewBinding {

    /**
     * Null because the layout maps no included layouts to bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have an id but no bound expression. Slots 15 and 16 sit past the tagged
        // views at 0 to 14, so the array built by mapBindings has 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.iv_buy, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These views, like rootLayout above, are held only in this class and come from fixed slots of
     * the bindings array: root 0, tvNameAlt 3, ivBoutique 10, tvName 11, llReviews 12, tvReviews
     * 14.
     */
    @NonNull
    private final android.widget.ImageView ivBoutique;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.LinearLayout llReviews;
    @NonNull
    private final android.widget.TextView tvReviews;
    @NonNull
    private final android.widget.TextView tvNameAlt;

    /**
     * Builds the 17-slot view array for the root view and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public ItemProductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemProductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the product, at id 0. Slots 7, 16, 8, 2, 9, 15, 1, 13, 4, 5
        // and 6 fill the base class views in the order of its constructor parameters, so a slot's
        // position in this list must match that order.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[1]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each bound view's tag removes the binding marker the layout stored there once
        // the view has been found.
        this.ibLike.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBoutique = (android.widget.ImageView) bindings[10];
        this.ivBoutique.setTag(null);
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvName.setTag(null);
        this.llReviews = (android.widget.LinearLayout) bindings[12];
        this.llReviews.setTag(null);
        this.tvReviews = (android.widget.TextView) bindings[14];
        this.tvReviews.setTag(null);
        this.tvNameAlt = (android.widget.TextView) bindings[3];
        this.tvNameAlt.setTag(null);
        this.saleText.setTag(null);
        this.svRating.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask tested in executeBindings (0x21, 0x23, 0x25, 0x29,
                // 0x31), and it alone guards the strike-through. A full refresh therefore redraws
                // every view, and plain assignment can drop any pending bits because 0x20 covers
                // them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The read is locked because
            // setProduct and the change callbacks write the same field.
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
        // Registers the new product as observed local field 0, so its property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is in every product mask, so a new product, or null, refreshes all
            // product-driven views but not the strike-through, which only 0x20 triggers.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 8 to observers of this binding, then schedules a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The product is the only observed field, so any other local id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of the product to its dirty flag
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // Field id 0 marks the whole product as changed (0x1). Every other listed id sets one bit,
        // and only one mask in executeBindings matches it. For example, 11 sets 0x2, which only
        // 0x23 matches, so just tvName and tvNameAlt are rewritten. 6 sets 0x4 (wishlist icon), 44
        // sets 0x8 (promotion drawable) and 16 sets 0x10 (promotion visibility). Unlisted ids
        // return false.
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
            // Copying and then zeroing the flags under the lock means a change that arrives while
            // the views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when product is null or a block is skipped. False flags become
        // GONE, or INVISIBLE for the reviews text and rating. Strings and prices stay null, and
        // the score stays 0.
        boolean productIsPromotion = false;
        java.lang.String productDiscount = null;
        java.lang.String productMediumImageUrl = null;
        java.lang.String productPromotion = null;
        boolean productIsReviewsVisibility = false;
        java.lang.String productReviews = null;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        float productReviewAverageScore = 0.0f;
        boolean productIsPromotionDelivery = false;
        android.graphics.drawable.Drawable productIsPromotionIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBird = null;
        boolean productIsMultiColor = false;
        int productDiscountVisiblev1ViewVISIBLEViewGONE = 0;
        boolean productDiscountVisiblev1 = false;
        boolean productIsReviews = false;
        java.lang.String productName = null;
        boolean productIsWishlist = false;
        int productIsReviewsVisibilityViewVISIBLEViewGONE = 0;
        boolean productIsBoutiqueV1 = false;
        int productIsReviewsTvReviewsAndroidVISIBILITYVISIBLEViewINVISIBLE = 0;
        int productIsBoutiqueV1ViewVISIBLEViewGONE = 0;
        int productIsMultiColorViewVISIBLEViewGONE = 0;
        int productIsPromotionDeliveryIvPromotionAndroidVISIBILITYVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable productIsWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productPricesMaxLinePriceToString = null;
        java.lang.String productPricesMinLinePriceToString = null;

        // 0x3f covers bits 0x1 through 0x20, the only bits set outside this method, so the product
        // is read only when some of them are dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Recomputed for a product change, property 44 or a full refresh. A null product
            // counts as not a promotion, which picks ic_early_bird.
            if ((dirtyFlags & 0x29L) != 0) {
                // read product.isPromotion()
                productIsPromotion = ((product) != null) ? product.isPromotion() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(productIsPromotion) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read product.isPromotion() ? @drawable/flash_light : @drawable/ic_early_bird
                    productIsPromotionIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBird = ((productIsPromotion) ? (getDrawableFromResource(ivPromotion, R.drawable.flash_light)) : (getDrawableFromResource(ivPromotion, R.drawable.ic_early_bird)));
            }
            // These getters have no change bit of their own, so only a whole-product change or a
            // full refresh updates their views.
            if ((dirtyFlags & 0x21L) != 0) {


                // With a null product every local keeps its default, so the views below are
                // blanked or hidden instead of keeping the previous product's values.
                if (product != null) {
                    // read product.getDiscount()
                    productDiscount = product.getDiscount();
                    // read product.discountVisiblev1()
                    productDiscountVisiblev1 = product.discountVisiblev1();
                    // read product.isMultiColor()
                    productIsMultiColor = product.isMultiColor();
                    // read product.isReviewsVisibility()
                    productIsReviewsVisibility = product.isReviewsVisibility();
                    // read product.getReviews()
                    productReviews = product.getReviews();
                    // read product.getMediumImageUrl()
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read product.isReviews()
                    productIsReviews = product.isReviews();
                    // read product.getReviewAverageScore()
                    productReviewAverageScore = product.getReviewAverageScore();
                    // read product.isBoutiqueV1()
                    productIsBoutiqueV1 = product.isBoutiqueV1();
                    // read product.getMaxPrice()
                    productMaxPrice = product.getMaxPrice();
                    // read product.getPromotion()
                    productPromotion = product.getPromotion();
                    // read product.getMinPrice()
                    productMinPrice = product.getMinPrice();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productDiscountVisiblev1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productIsMultiColor) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productIsReviewsVisibility) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productIsReviews) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productIsBoutiqueV1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read product.discountVisiblev1() ? View.VISIBLE : View.GONE
                productDiscountVisiblev1ViewVISIBLEViewGONE = ((productDiscountVisiblev1) ? (View.VISIBLE) : (View.GONE));
                // read product.isMultiColor() ? View.VISIBLE : View.GONE
                productIsMultiColorViewVISIBLEViewGONE = ((productIsMultiColor) ? (View.VISIBLE) : (View.GONE));
                // read product.isReviewsVisibility() ? View.VISIBLE : View.GONE
                productIsReviewsVisibilityViewVISIBLEViewGONE = ((productIsReviewsVisibility) ? (View.VISIBLE) : (View.GONE));
                // read product.isReviews() ? View.VISIBLE : View.INVISIBLE
                productIsReviewsTvReviewsAndroidVISIBILITYVISIBLEViewINVISIBLE = ((productIsReviews) ? (View.VISIBLE) : (View.INVISIBLE));
                // read product.isBoutiqueV1() ? View.VISIBLE : View.GONE
                productIsBoutiqueV1ViewVISIBLEViewGONE = ((productIsBoutiqueV1) ? (View.VISIBLE) : (View.GONE));
                // read product.getMaxPrice().toString()
                productPricesMaxLinePriceToString = (productMaxPrice != null) ? productMaxPrice.toString() : null;
                // read product.getMinPrice().toString()
                productPricesMinLinePriceToString = (productMinPrice != null) ? productMinPrice.toString() : null;
            }
            // Property 6 (bit 0x4) joins here. Toggling the wishlist flag swaps only ibLike's
            // drawable between ic_save_red and ic_black, and a null product gives ic_black.
            if ((dirtyFlags & 0x25L) != 0) {


                // read product.isWishlist()
                productIsWishlist = ((product) != null) ? product.isWishlist() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(productIsWishlist) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read product.isWishlist() ? @drawable/ic_save_red : @drawable/ic_black
                    productIsWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = ((productIsWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
            }
            // Property 16 (bit 0x10) joins here. False, including for a null product, hides
            // ivPromotion with GONE.
            if ((dirtyFlags & 0x31L) != 0) {


                // read product.isPromotionDelivery()
                productIsPromotionDelivery = ((product) != null) ? product.isPromotionDelivery() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(productIsPromotionDelivery) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read product.isPromotionDelivery() ? View.VISIBLE : View.GONE
                productIsPromotionDeliveryIvPromotionAndroidVISIBILITYVISIBLEViewGONE = ((productIsPromotionDelivery) ? (View.VISIBLE) : (View.GONE));
            }
            // Property 11 (bit 0x2) joins here. productName stays null when either the product or
            // its entity is null.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read product.getProductEntity()
                    com.garrivan.domain.entity.ProductEntity productProductEntity = ((product) != null) ? product.getProductEntity() : null;

                    if (productProductEntity != null) {
                        // read product.getProductEntity().name
                        productName = productProductEntity.name;
                    }
            }
        }
        // Each write block repeats the mask of the read block that filled its values, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productIsWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.ivMuticolor.setVisibility(productIsMultiColorViewVISIBLEViewGONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            this.ivBoutique.setVisibility(productIsBoutiqueV1ViewVISIBLEViewGONE);
            this.llReviews.setVisibility(productIsReviewsVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviews, productReviews);
            // tvReviews and svRating share one value that uses INVISIBLE rather than GONE, so they
            // keep their space when there are no reviews. llReviews is hidden separately through
            // isReviewsVisibility.
            this.tvReviews.setVisibility(productIsReviewsTvReviewsAndroidVISIBILITYVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            this.saleText.setVisibility(productDiscountVisiblev1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.svRating, productReviewAverageScore);
            this.svRating.setVisibility(productIsReviewsTvReviewsAndroidVISIBILITYVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productPricesMaxLinePriceToString);
            // Prices are shown through PriceEntity.toString(), and a null price passes null text,
            // which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productPricesMinLinePriceToString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // ivPromotion gets its drawable from mask 0x29 and its visibility from 0x31, so a
            // promotion-type change and a delivery change can each update it on their own.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, productIsPromotionIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBird);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivPromotion.setVisibility(productIsPromotionDeliveryIvPromotionAndroidVISIBILITYVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The same name is written to both name views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameAlt, productName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full refresh sets this. setProduct never sets 0x20, so the strike-through on
            // the max price is applied after construction and on later invalidateAll calls.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
