/*
 * Binds a ProductListViewModule to a product list row and refreshes only the views whose inputs
 * changed. setProduct, or a property change reported by the observed module, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the object
 * lock, reads the getters each remaining bit covers, and then writes text, images, drawables and
 * visibility into the views. mDirtyFlags is the state shared between the setters, onChangeProduct
 * and executeBindings. Every mask tested in executeBindings includes bit 0x20, and invalidateAll
 * sets it, so the call at the end of construction fills every view once.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemProductv3ViewBindingImpl extends ItemProductv3ViewBinding  {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 17 to 20 are views found by id only; the
     * bound views in the other slots are located without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.iv_buy, 18);
        sViewsWithIds.put(R.id.linear_all, 19);
        // This id is taken from the com.geeko.joyshoetique.R class rather than the app's own R. It
        // fills slot 20, which the constructor passes to the superclass as the second ImageView.
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.img_view, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views that are kept in private fields of this class instead of being handed to the
     * superclass; the suffix is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and returns an array of 21 slots, numbered 0 to
     * 20, which must match the highest slot used below.
     */
    public ItemProductv3ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductv3ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the product, registered as local
        // field 0 in setProduct. The remaining arguments hand the views in the listed slots to the
        // superclass fields.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[10]
            , (android.widget.RatingBar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the views'
        // tags free after setup.
        this.ibLike.setTag(null);
        this.ivFree.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.saleText.setTag(null);
        this.svRating.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvSale.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass populates every view, even
        // before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone already selects every block in
                // executeBindings, so any pending narrower bits are covered.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it immediately; repeated calls before the
        // pass runs share a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass has run, because the field starts with all bits set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        // 8: "product" variable id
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
        // Registers the new module as observed local field 0, so its property notifications reach
        // onFieldChange. The listener on the previously observed module is replaced.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 means the whole product was replaced. Every product-dependent mask in
            // executeBindings (0x29, 0x21, 0x25, 0x31, 0x23) includes it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 8 (product) changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the module into the narrowest dirty bit: 0 to 0x1 (all), 11 to 0x2
     * (name), 6 to 0x4 (wishlist), 44 to 0x8 (promotion icon), 16 to 0x10 (delivery visibility).
     * Example: id 11 sets 0x2; 0x2 & 0x23 is nonzero but 0x2 & 0x21 is zero, so only the two name
     * text views are rewritten. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // 0 is the "all properties changed" id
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
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotion = null;
        boolean _iconV1Visibili = false;
        boolean productPromotionsDelivery = false;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        boolean productDiscountVisible = false;
        boolean productBoutiqueV1 = false;
        android.graphics.drawable.Drawable product_Promotion_Productld = null;
        java.lang.String productReviews = null;
        boolean product_boolean_free = false;
        java.lang.String product_iconImg = null;
        java.lang.String productName = null;
        boolean productIsWishlist = false;
        android.graphics.drawable.Drawable productWishlistDrawable = null;
        java.lang.String productMinPrice_toString = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String product_discount = null;
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        boolean product_isPromotion = false;
        // Read once into a local. With a null product every value keeps the default declared above
        // (false, null or 0), which hides the flagged views and clears their text.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product = mProduct;
        java.lang.String productMaxPrice_toString = null;
        float productReviewAverageScore = 0;
        java.lang.String product_Free_ImageUrl = null;
        boolean reviews = false;
        java.lang.String productDiscount1 = null;
        boolean isMultiColor = false;
        java.lang.String productMediumImageUrl = null;

        // 0x3f is the union of all six tracked bits, 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Product replaced (0x1), promotion property changed (0x8), or everything invalidated
            // (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                if (Product != null) {
                    // read Product.isPromotion()
                    product_isPromotion = Product.isPromotion();
                }
                // Sets a bit in the local flag copy that records which branch of the drawable
                // choice was taken.
                if(product_isPromotion) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read Product.isPromotion() ? @drawable/flash_light : @drawable/ic_early_bird
                product_Promotion_Productld = product_isPromotion
                            ? getDrawableFromResource(this.ivPromotion, R.drawable.flash_light)
                            : getDrawableFromResource(this.ivPromotion, R.drawable.ic_early_bird);
            }
            // None of these getters has its own property bit, so they are re-read only when the
            // product is replaced, reports property 0, or the binding is invalidated.
            if ((dirtyFlags & 0x21L) != 0) {

                if (Product != null) {
                    // read Product.getDiscount()
                    product_discount = Product.getDiscount();
                    // read Product.discountVisiblev1()
                    productDiscountVisible = Product.discountVisiblev1();
                    // read Product.getDiscount1()
                    productDiscount1 = Product.getDiscount1();
                    // read Product.isMultiColor()
                    isMultiColor = Product.isMultiColor();
                    // read Product.getReviews()
                    productReviews = Product.getReviews();
                    // read Product.iconImg()
                    product_iconImg = Product.iconImg();
                    // read Product.getMediumImageUrl()
                    productMediumImageUrl = Product.getMediumImageUrl();
                    // read Product.isReviews()
                    reviews = Product.isReviews();
                    // read Product.iconV1()
                    _iconV1Visibili = Product.iconV1();
                    // read Product.booleanFree()
                    product_boolean_free = Product.booleanFree();
                    // read Product.getReviewAverageScore()
                    productReviewAverageScore = Product.getReviewAverageScore();
                    // read Product.getFreeImageUrl()
                    product_Free_ImageUrl = Product.getFreeImageUrl();
                    // read Product.isBoutiqueV1()
                    productBoutiqueV1 = Product.isBoutiqueV1();
                    // read Product.getMaxPrice()
                    productMaxPrice = Product.getMaxPrice();
                    // read Product.getPromotion()
                    promotion = Product.getPromotion();
                    // read Product.getMinPrice()
                    productMinPrice = Product.getMinPrice();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productDiscountVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(isMultiColor) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(reviews) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(_iconV1Visibili) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(product_boolean_free) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(productBoutiqueV1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // A null price leaves its text null; otherwise the price is shown through its
                // toString form.
                if (productMaxPrice != null) {
                    // read Product.getMaxPrice().toString()
                    productMaxPrice_toString = productMaxPrice.toString();
                }
                if (productMinPrice != null) {
                    // read Product.getMinPrice().toString()
                    productMinPrice_toString = productMinPrice.toString();
                }
            }
            // Product replaced (0x1), wishlist property changed (0x4), or everything invalidated
            // (0x20).
            if ((dirtyFlags & 0x25L) != 0) {

                if (Product != null) {
                    // read Product.isWishlist()
                    productIsWishlist = Product.isWishlist();
                }
                if(productIsWishlist) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read Product.isWishlist() ? @drawable/ic_save_red : @drawable/ic_black
                productWishlistDrawable = productIsWishlist
                            ? getDrawableFromResource(this.ibLike, R.drawable.ic_save_red)
                            : getDrawableFromResource(this.ibLike, R.drawable.ic_black);
            }
            // Product replaced (0x1), delivery property changed (0x10), or everything invalidated
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (Product != null) {
                    // read Product.isPromotionDelivery()
                    productPromotionsDelivery = Product.isPromotionDelivery();
                }
                if(productPromotionsDelivery) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Product replaced (0x1), name property changed (0x2), or everything invalidated
            // (0x20). A null product entity leaves the name null.
            if ((dirtyFlags & 0x23L) != 0) {

                if (Product != null) {
                    // read Product.getProductEntity()
                    productEntity = Product.getProductEntity();
                }

                if (productEntity != null) {
                    // read Product.getProductEntity().name
                    productName = productEntity.name;
                }
            }
        }

        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productWishlistDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.ivFree.setVisibility(product_boolean_free ? android.view.View.VISIBLE : android.view.View.GONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivFree, product_Free_ImageUrl, 0);
            this.ivMuticolor.setVisibility(isMultiColor ? android.view.View.VISIBLE : android.view.View.GONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            this.mboundView13.setVisibility(productBoutiqueV1 ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, productReviews);
            // Review text and rating use INVISIBLE rather than GONE, so the row keeps their space
            // when there are no reviews; the other flags collapse their views with GONE.
            this.mboundView15.setVisibility(reviews ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.mboundView4.setVisibility(_iconV1Visibili ? android.view.View.VISIBLE : android.view.View.GONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView4, product_iconImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, product_discount);
            this.saleText.setVisibility(productDiscountVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.svRating, productReviewAverageScore);
            this.svRating.setVisibility(reviews ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, promotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice_toString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice_toString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, productDiscount1);
        }
        // ivPromotion takes its icon from isPromotion here, while its visibility is controlled by
        // isPromotionDelivery in the next block; the two are driven by separate dirty bits.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, product_Promotion_Productld);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivPromotion.setVisibility(productPromotionsDelivery ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The same product name is written into two different text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, productName);
        }
        // Depends only on the invalidate bit, so the strike-through on the max price is applied at
        // construction and on invalidateAll, not on product changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
