/*
 * Binds a product-detail header layout to a ProductViewModule. The constructor maps the inflated
 * views into a 49-slot array, hands them to the base class, and calls invalidateAll to schedule a
 * first pass. setProduct, or a change notification routed through onFieldChange, ORs a bit into
 * mDirtyFlags under the object lock. executeBindings later takes and clears those bits, reads each
 * product value once, and pushes text, rating, a drawable and visibilities into the views. The two
 * included child bindings and any inflated view stubs are refreshed at the end of every pass, and
 * lifecycle owner and invalidation are forwarded to the included bindings.
 */
package com.dalvitro.dalvitro.databinding;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;

public class ProductHeadViewBindingImpl extends ProductHeadViewBinding {

    /**
     * Describes the two layouts included under the root view; their binding objects land in slots
     * 13 and 14 of the array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that mapBindings finds by id rather than by a binding
     * tag; these slots are 12 and 15 through 48.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 49 matches the slot count passed to mapBindings in the public constructor, and
        // each slot index used here and in the private constructor is below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Index 0 is the root view, which is where both includes sit.
        sIncludes.setIncludes(0,
                new String[] {"view_variant_select", "view_model_info"},
                new int[] {13, 14},
                new int[] {R.layout.view_variant_select,
                        R.layout.view_model_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_review, 12);
        // Slots 15 and 30 hold view stubs, which the private constructor wraps in ViewStubProxy
        // objects.
        sViewsWithIds.put(R.id.vs_flash, 15);
        sViewsWithIds.put(R.id.iv_promotion, 16);
        sViewsWithIds.put(R.id.tv_sku, 17);
        sViewsWithIds.put(R.id.img_copy, 18);
        sViewsWithIds.put(R.id.ll_rating, 19);
        sViewsWithIds.put(R.id.tv_review_num, 20);
        sViewsWithIds.put(R.id.line_first, 21);
        sViewsWithIds.put(R.id.tv_first, 22);
        sViewsWithIds.put(R.id.linear_coupon, 23);
        sViewsWithIds.put(R.id.liner_couponadd, 24);
        sViewsWithIds.put(R.id.tv_shopnow, 25);
        sViewsWithIds.put(R.id.liner_aging, 26);
        sViewsWithIds.put(R.id.img_aging_view, 27);
        sViewsWithIds.put(R.id.tv_aging, 28);
        sViewsWithIds.put(R.id.tv_clearanceMsg, 29);
        sViewsWithIds.put(R.id.vs_pre, 30);
        sViewsWithIds.put(R.id.ll_shipping_promotion, 31);
        sViewsWithIds.put(R.id.iv_plane, 32);
        sViewsWithIds.put(R.id.tv_free_shipping, 33);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_add_to_cart, 34);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_buy, 35);
        sViewsWithIds.put(R.id.ll_save, 36);
        sViewsWithIds.put(R.id.tv_save, 37);
        sViewsWithIds.put(R.id.ll_share, 38);
        sViewsWithIds.put(R.id.img_free, 39);
        sViewsWithIds.put(R.id.rl_description, 40);
        sViewsWithIds.put(R.id.tv_1, 41);
        sViewsWithIds.put(R.id.ib_description, 42);
        sViewsWithIds.put(R.id.rl_shipping_info, 43);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.rl_return_policy, 44);
        sViewsWithIds.put(R.id.ll_review_container, 45);
        sViewsWithIds.put(R.id.tv_review_by, 46);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.rcv_reviews, 47);
        sViewsWithIds.put(R.id.bt_view_more_review, 48);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView11;

    /**
     * Builds the slot array from root using the include and id tables above, then delegates to the
     * private constructor.
     */
    public ProductHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed in the base constructor's parameter order. The
     * 3 is the number of observed local fields (product and the two included bindings), matching
     * the cases in onFieldChange. Slots 15 and 30 are wrapped in proxies so their stubs can be
     * inflated later.
     */
    private ProductHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[48]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[39]
            , (android.view.View) bindings[12]
            , (com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RatingBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (com.dalvitro.dalvitro.databinding.ViewModelInfoBinding) bindings[14]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            );
        // Views found through a binding tag have that tag cleared once captured, so the tags do
        // not stay on the live views.
        this.ivCrown.setTag(null);
        this.ivSave.setTag(null);
        // The root and slot 11 are held privately because no base-class field exposes them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.rbReview.setTag(null);
        this.relativeButFree.setTag(null);
        this.rlSizeChart.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvFreeBuy.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        // Linking the stub proxies to this binding lets a binding created when a stub inflates be
        // driven from this one, as the end of executeBindings does.
        vsFlash.setContainingBinding(this);
        vsPre.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs after every field is assigned; it overwrites the all-ones initial flag value with
        // 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x8 alone gives a full refresh, because executeBindings tests mask 0x9 for product
        // values and 0x8 for the strike-through paint flag.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        includeVariantSelect.invalidateAll();
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; pending work in either
            // included binding also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and it is routed to setProduct through a cast, so a
        // non-null value of another type throws ClassCastException. Any other id is ignored and
        // reported as not set.
        if (22 == variableId) {
            setProduct((ProductViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductViewModule Product) {
        // Registers the product as observed local field 0, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        // Bit 0x1 selects the product block in the next pass without re-applying the
        // strike-through, which needs 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 22 changed, then schedules a pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field index fixed at registration: 0 is the product, and 1 and 2
        // are the two included bindings. True means a dirty bit was set; an unknown index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalvitro.dalvitro.databinding.ViewModelInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the product dirty with 0x1. Any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeProduct(ProductViewModule Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the variant-select include, using bit 0x2.
     */
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding IncludeVariantSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the model-info include, using bit 0x4.
     */
    private boolean onChangeViewModel(com.dalvitro.dalvitro.databinding.ViewModelInfoBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productSizeChart = false;
        float productRating = 0f;
        boolean productIsWishList = false;
        java.lang.String productMaxPrice = null;
        java.lang.String productMinPrice = null;
        boolean productHasPromotion = false;
        boolean productIsBoutiqueV1 = false;
        java.lang.String productBuyFree = null;
        com.garrivan.domain.entity.ProductEntity productProductEntity = null;
        java.lang.String productDiscount = null;
        boolean productMaxPriceVisible = false;
        boolean productBuyFreeBoolean = false;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule product = mProduct;
        int productIsBoutiqueV1ViewVisibleViewGone = 0;
        java.lang.String productName = null;
        int productSizeChartViewVisibleViewGone = 0;
        int productMaxPriceViewVisibleViewGone = 0;
        int productHasPromotionViewVisibleViewGone = 0;
        int productBuyFreeBooleanViewVisibleViewGone = 0;
        android.graphics.drawable.Drawable productIsWishListImageViewAndroidXAppCompatWidgetAppCompatImageViewLproductIsWishListIvSaveDrawableIcSaveRedIvSaveAndroidDrawableIcUnlike = null;

        // Runs on flag 0x1 (product set or changed) or 0x8 (full invalidation). After
        // invalidateAll, dirtyFlags is 0x8, and 0x8 & 0x9 = 0x8, so the block runs. After only
        // setProduct it is 0x1, and 0x1 & 0x9 = 0x1, so it also runs.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null product nothing is read and the defaults stand: each visibility
                // computed below becomes View.GONE, the texts and name stay null, the rating stays
                // 0 and the save icon becomes ic_unlike.
                if (product != null) {
                    // read product.discount
                    productDiscount = product.getDiscount();
                    // read product.sizeChart()
                    productSizeChart = product.sizeChart();
                    // read product.rating
                    productRating = product.getRating();
                    // read product.isWishList
                    productIsWishList = product.isWishList();
                    // read product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.hasPromotion()
                    productHasPromotion = product.hasPromotion();
                    // read product.isBoutiqueV1
                    productIsBoutiqueV1 = product.isBoutiqueV1();
                    // read product.buyFree
                    productBuyFree = product.getBuyFree();
                    // read product.maxPriceVisible()
                    productMaxPriceVisible = product.maxPriceVisible();
                    // read product.productEntity
                    productProductEntity = product.productEntity;
                    // read product.buyFreeBoolean()
                    productBuyFreeBoolean = product.buyFreeBoolean();
                }


                // Each condition sets one bit of a pair in the local copy only, depending on the
                // branch taken; the pairs are listed in the flag mapping below.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productSizeChart) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productIsWishList) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productHasPromotion) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productIsBoutiqueV1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productMaxPriceVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productBuyFreeBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read product.sizeChart() ? View.VISIBLE : View.GONE
                    productSizeChartViewVisibleViewGone = productSizeChart ? View.VISIBLE : View.GONE;
                // The save icon is picked on each pass: ic_save_red when the product is in the
                // wish list and ic_unlike otherwise, both loaded against ivSave.
                if((dirtyFlags & 0x9L) != 0) {
                        // read product.isWishList ? @drawable/ic_save_red : @drawable/ic_unlike
                        productIsWishListImageViewAndroidXAppCompatWidgetAppCompatImageViewLproductIsWishListIvSaveDrawableIcSaveRedIvSaveAndroidDrawableIcUnlike = productIsWishList ? getDrawableFromResource(ivSave, R.drawable.ic_save_red) : getDrawableFromResource(ivSave, R.drawable.ic_unlike);
                }
                // hasPromotion drives the visibility of tvDiscount, and isBoutiqueV1 drives the
                // visibility of ivCrown.
                if((dirtyFlags & 0x9L) != 0) {
                        // read product.hasPromotion() ? View.VISIBLE : View.GONE
                        productHasPromotionViewVisibleViewGone = productHasPromotion ? View.VISIBLE : View.GONE;
                    // read product.isBoutiqueV1 ? View.VISIBLE : View.GONE
                    productIsBoutiqueV1ViewVisibleViewGone = productIsBoutiqueV1 ? View.VISIBLE : View.GONE;
                }
                // maxPriceVisible decides whether tvMaxPrice, which carries the strike-through, is
                // shown at all.
                if((dirtyFlags & 0x9L) != 0) {
                    if(productMaxPriceVisible) {
                        productMaxPriceViewVisibleViewGone = View.VISIBLE;
                    } else {
                        productMaxPriceViewVisibleViewGone = View.GONE;
                    }
                }
                // buyFreeBoolean shows or hides relativeButFree, while the text in tvFreeBuy comes
                // separately from getBuyFree.
                if((dirtyFlags & 0x9L) != 0) {
                    if(productBuyFreeBoolean) {
                        productBuyFreeBooleanViewVisibleViewGone = View.VISIBLE;
                    } else {
                        productBuyFreeBooleanViewVisibleViewGone = View.GONE;
                    }
                }
                // The name comes from the nested productEntity; if that entity is null, tvName is
                // given null text.
                if (productProductEntity != null) {
                    // read product.productEntity.name
                    productName = productProductEntity.name;
                }
        }
        // Pushes all product values in one step. The included variant selector receives the same
        // product object, so it describes the same item.
        if ((dirtyFlags & 0x9L) != 0) {

            this.includeVariantSelect.setProduct(product);
            this.ivCrown.setVisibility(productIsBoutiqueV1ViewVisibleViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSave, productIsWishListImageViewAndroidXAppCompatWidgetAppCompatImageViewLproductIsWishListIvSaveDrawableIcSaveRedIvSaveAndroidDrawableIcUnlike);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbReview, productRating);
            this.relativeButFree.setVisibility(productBuyFreeBooleanViewVisibleViewGone);
            this.rlSizeChart.setVisibility(productSizeChartViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, productDiscount);
            this.tvDiscount.setVisibility(productHasPromotionViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeBuy, productBuyFree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            this.tvMaxPrice.setVisibility(productMaxPriceViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productName);
        }
        // Only a full invalidation (0x8) re-applies the strike-through, so setProduct alone never
        // touches the paint flags of tvMaxPrice. Passing only STRIKE_THRU_TEXT_FLAG replaces any
        // other paint flags on that view.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvMaxPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Child bindings are executed on every pass regardless of this binding's flags. Stub
        // bindings exist only after their stubs are inflated, which is why they are checked for
        // null.
        executeBindingsOn(includeVariantSelect);
        executeBindingsOn(viewModel);
        if (vsFlash.getBinding() != null) {
            executeBindingsOn(vsFlash.getBinding());
        }
        if (vsPre.getBinding() != null) {
            executeBindingsOn(vsPre.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): includeVariantSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): product.isBoutiqueV1
        flag 5 (0x20L): product.isBoutiqueV1
        flag 6 (0x40L): product.buyFreeBoolean()
        flag 7 (0x80L): product.buyFreeBoolean()
        flag 8 (0x100L): product.sizeChart()
        flag 9 (0x200L): product.sizeChart()
        flag 10 (0x400L): product.maxPriceVisible()
        flag 11 (0x800L): product.maxPriceVisible()
        flag 12 (0x1000L): product.hasPromotion()
        flag 13 (0x2000L): product.hasPromotion()
        flag 14 (0x4000L): product.isWishList
        flag 15 (0x8000L): product.isWishList
    flag mapping end*/
}
