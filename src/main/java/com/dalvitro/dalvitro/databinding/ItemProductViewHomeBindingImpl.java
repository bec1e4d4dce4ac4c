/*
 * Keeps one product item's views in step with a ProductListViewModule. setProduct (or setVariable)
 * stores the model and listens to it, and onFieldChange turns each property change it reports into
 * one bit of mDirtyFlags. executeBindings later takes and clears those bits under the object lock,
 * reads from the model only the values the bits cover, and writes them to the views.
 * invalidateAll, which the constructor calls, sets bit 0x20, and every mask below includes that
 * bit, so the first pass fills every view. Bit 0x1 (model replaced, or fieldId 0) is in every mask
 * except the strike-through one, so it refreshes all other views.
 */
package com.dalvitro.dalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductEntity;

public class ItemProductViewHomeBindingImpl extends ItemProductViewHomeBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the slots after the bound views'
        // slots 0 to 16, so the root's 19-slot array ends with ll_price at 17 and iv_buy at 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.iv_buy, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like mboundView0, these views have no public field in the base class; the number in each
     * name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ItemProductViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the bindings array length and must cover the highest slot, 18, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemProductViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the product, watched as local field 0
        // by setProduct and onFieldChange.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Each bound view's tag is cleared once the view has been mapped into the bindings array,
        // leaving the tag free for other use.
        this.ibLike.setTag(null);
        this.imgView.setTag(null);
        this.ivFree.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.linearAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvSale.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // Queues the first full pass; before it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by the one bit
                // that every mask below includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the constructor's initial full invalidation, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the product, the same id announced by notifyPropertyChanged in
        // setProduct.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            // A false result tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Drops the listener on any previous model and listens to the new one as local field 0; a
        // null model leaves nothing observed.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is in every refresh mask, so a new model refreshes all bound views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that its product variable changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration; changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // fieldId 0 marks the whole model as changed, so it sets the same bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // fieldId 11 sets 0x2, which only mask 0x23 includes, so only the name text in
            // mboundView4 is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // fieldId 6 sets 0x4, covered only by mask 0x25, which refreshes just the like
            // button's drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // fieldId 44 sets 0x8, covered only by mask 0x29, which refreshes just ivPromotion's
            // drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // fieldId 16 sets 0x10, covered only by mask 0x31, which refreshes just ivPromotion's
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses the same object even if setProduct runs
        // meanwhile.
        ProductListViewModule product = mProduct;
        // These defaults are what a null product yields: false flags become GONE, texts become
        // null, and drawables take their false branch.
        Drawable productWishlistDrawable = null;
        java.lang.String productEntityName = null;
        Drawable productPromotionDrawable = null;
        java.lang.String productDiscount = null;
        int productBooleanIsOffVisibility = 0;
        int productDiscountVisibility = 0;
        java.lang.String productDiscount1 = null;
        java.lang.String productPromotionStyleIcon = null;
        int productMultiColorVisibility = 0;
        int productBooleanFreeVisibility = 0;
        int productDomesticDeliveryVisibility = 0;
        java.lang.String productMediumImageUrl = null;
        int productVisibilityVisibility = 0;
        int productIconVisibility = 0;
        java.lang.String productMaxPriceString = null;
        java.lang.String productFreeImageUrl = null;
        java.lang.String productMinPriceString = null;
        int productPromotionDeliveryVisibility = 0;
        java.lang.String productPromotion = null;
        java.lang.String productPromotionIcon = null;
        boolean productIsPromotion = false;
        boolean productBooleanIsOff = false;
        boolean productDiscountVisible = false;
        boolean productIsMultiColor = false;
        boolean productBooleanFree = false;
        boolean productIsDomesticDelivery = false;
        boolean productIsVisibility = false;
        boolean productIconVisible = false;
        boolean productIsWishlist = false;
        boolean productIsPromotionDelivery = false;
        PriceEntity productMaxPrice = null;
        PriceEntity productMinPrice = null;
        ProductEntity productProductEntity = null;

        // 0x3f is the union of all six dirty bits, so no getter is called when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 groups the full refresh, model replacement, and fieldId 44.
            if ((dirtyFlags & 0x29L) != 0) {

                if (product != null) {
                    productIsPromotion = product.isPromotion();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (productIsPromotion) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // With a null model, productIsPromotion stays false, so the ic_early_bird drawable
                // is used.
                productPromotionDrawable = ((productIsPromotion) ? (getDrawableFromResource(ivPromotion, R.drawable.flash_light)) : (getDrawableFromResource(ivPromotion, R.drawable.ic_early_bird)));
            }
            // Most getters run only under 0x21, so only a new model, fieldId 0, or invalidateAll
            // refreshes prices, images, and these flags. For example, fieldId 6 gives 0x4, and 0x4
            // & 0x21 is 0, so this block is skipped.
            if ((dirtyFlags & 0x21L) != 0) {

                if (product != null) {
                    productDiscount = product.getDiscount();
                    productDiscount1 = product.getDiscount1();
                    productPromotionStyleIcon = product.promotionStyleIcon();
                    productBooleanIsOff = product.booleanIsOff();
                    productDiscountVisible = product.discountVisible();
                    productIsMultiColor = product.isMultiColor();
                    productMediumImageUrl = product.getMediumImageUrl();
                    productBooleanFree = product.booleanFree();
                    productIsDomesticDelivery = product.isDomesticDelivery();
                    productIsVisibility = product.isVisibility();
                    productFreeImageUrl = product.getFreeImageUrl();
                    productIconVisible = product.iconVisibility();
                    productMaxPrice = product.getMaxPrice();
                    productPromotion = product.getPromotion();
                    productMinPrice = product.getMinPrice();
                    productPromotionIcon = product.promotionIcon();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productBooleanIsOff) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productDiscountVisible) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productIsMultiColor) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productBooleanFree) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productIsDomesticDelivery) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productIsVisibility) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (productIconVisible) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // GONE, unlike INVISIBLE, also frees the view's layout space.
                productBooleanIsOffVisibility = ((productBooleanIsOff) ? (View.VISIBLE) : (View.GONE));
                productDiscountVisibility = ((productDiscountVisible) ? (View.VISIBLE) : (View.GONE));
                productMultiColorVisibility = ((productIsMultiColor) ? (View.VISIBLE) : (View.GONE));
                productBooleanFreeVisibility = ((productBooleanFree) ? (View.VISIBLE) : (View.GONE));
                productDomesticDeliveryVisibility = ((productIsDomesticDelivery) ? (View.VISIBLE) : (View.GONE));
                productVisibilityVisibility = ((productIsVisibility) ? (View.VISIBLE) : (View.GONE));
                productIconVisibility = ((productIconVisible) ? (View.VISIBLE) : (View.GONE));
                // A null price leaves the text null rather than calling toString on it.
                if (productMaxPrice != null) {
                    productMaxPriceString = productMaxPrice.toString();
                }
                if (productMinPrice != null) {
                    productMinPriceString = productMinPrice.toString();
                }
            }
            // 0x25 groups the full refresh, model replacement, and fieldId 6.
            if ((dirtyFlags & 0x25L) != 0) {

                if (product != null) {
                    productIsWishlist = product.isWishlist();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (productIsWishlist) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                productWishlistDrawable = ((productIsWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
            }
            // 0x31 groups the full refresh, model replacement, and fieldId 16.
            if ((dirtyFlags & 0x31L) != 0) {

                if (product != null) {
                    productIsPromotionDelivery = product.isPromotionDelivery();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (productIsPromotionDelivery) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                productPromotionDeliveryVisibility = ((productIsPromotionDelivery) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x23 groups the full refresh, model replacement, and fieldId 11; a null model or
            // entity leaves the name null.
            if ((dirtyFlags & 0x23L) != 0) {

                if (product != null) {
                    productProductEntity = product.getProductEntity();
                }
                if (productProductEntity != null) {
                    productEntityName = productProductEntity.name;
                }
            }
        }
        // Each write below reuses its read mask, so a view is only set when the values it depends
        // on were recomputed in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ibLike, productWishlistDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The third argument, 0, is passed unchanged to the app's own loadImageFromUrl
            // adapter.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, productPromotionStyleIcon, 0);
            this.ivFree.setVisibility(productBooleanFreeVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivFree, productFreeImageUrl, 0);
            this.ivMuticolor.setVisibility(productMultiColorVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            // linearAll's visibility follows booleanIsOff, while mboundView10's follows
            // isVisibility.
            this.linearAll.setVisibility(productBooleanIsOffVisibility);
            this.mboundView10.setVisibility(productVisibilityVisibility);
            this.mboundView3.setVisibility(productDomesticDeliveryVisibility);
            this.mboundView5.setVisibility(productIconVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView5, productPromotionIcon, 0);
            TextViewBindingAdapter.setText(this.saleText, productDiscount);
            this.saleText.setVisibility(productDiscountVisibility);
            TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceString);
            TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceString);
            TextViewBindingAdapter.setText(this.tvSale, productDiscount1);
        }
        // ivPromotion's drawable and its visibility come from different flags and masks, so either
        // can change without the other.
        if ((dirtyFlags & 0x29L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, productPromotionDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivPromotion.setVisibility(productPromotionDeliveryVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, productEntityName);
        }
        // 0x20 is only set by invalidateAll, so the strike-through is applied once
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
