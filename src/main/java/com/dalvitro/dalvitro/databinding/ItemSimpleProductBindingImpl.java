/*
 * Fills the item_simple_product views from a ProductListViewModule. setViewModule registers the
 * model as observed field 0 and marks it dirty. Change notices from the model set further dirty
 * bits, and executeBindings reads the model and pushes images, visibilities, prices, the discount
 * and the product name into the views. Three bits drive the work: 0x1 means the model was replaced
 * or wholly changed, 0x2 means its product entity changed, and 0x4 means everything is invalid.
 * Most views refresh under 0x1 or 0x4, tv1's name under any of the three, and the strike-through
 * on tv3 only under 0x4.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public class ItemSimpleProductBindingImpl extends ItemSimpleProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so mapBindings finds all ten views by their binding tags in the
        // layout. They land in slots 0 to 9.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemSimpleProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root CardView plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSimpleProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the model registered in setViewModule. Slot mapping:
        // icList 3, imageView 1, imgView 5, linearAll 4, tv1 7, tv2 8, tv3 9, tvSale 6. Slot 2 is
        // an unnamed image kept as mboundView2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the layout tags that mapBindings matched on from every mapped view; setRootTag
        // then records this binding on the root.
        this.icList.setTag(null);
        this.imageView.setTag(null);
        this.imgView.setTag(null);
        this.linearAll.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvSale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside all three masks in executeBindings (0x5, 0x7, 0x4), so a full
                // invalidation refreshes every view and reapplies tv3's strike-through.
                mDirtyFlags = 0x4L;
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
        // 9 is the variable id of viewModule
        if (9 == variableId) {
            setViewModule((ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable ProductListViewModule ViewModule) {
        // Moves observed slot 0 from the old model to this one. Later property changes from it
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            // The flag is set under the lock before notifying and rebinding, so the scheduled
            // executeBindings is sure to see bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding request a rebind; any other localFieldId returns
        // false and causes no work.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(ProductListViewModule ViewModule, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: product entity changed
        else if (fieldId == 11) {
            synchronized(this) {
                    // Bit 0x2 lies only in the 0x7 mask, so an entity change rereads productEntity
                    // and refreshes tv1 without touching the images, prices or visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while the views
        // are being updated sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so the whole pass works from one object.
        ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModuleDiscount1 = null;
        java.lang.String viewModuleFreeImageUrl = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        int viewModuleIcListVisibility = 0;
        int viewModuleLinearAllVisibility = 0;
        boolean viewModuleIconProOrderVisibility = false;
        java.lang.String viewModuleMediumImageUrl = null;
        boolean viewModuleBooleanFree = false;
        java.lang.String viewModuleMaxPriceToString = null;
        java.lang.String viewModulePromotionProrderIcon = null;
        java.lang.String productEntityName = null;
        java.lang.String viewModuleMinPriceToString = null;
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        int viewModuleFreeImageUrlBooleanFree0x10Vi = 0;
        com.garrivan.domain.entity.PriceEntity viewModuleMaxPrice = null;
        boolean viewModuleBooleanIsOff = false;
        java.lang.String viewModulePromotionStyleIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Model getters run only under 0x1 or 0x4. With a null model every local keeps its
            // default (null strings, false flags), so the three visibilities below come out GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModule != null) {
                    // read viewModule.booleanIsOff()
                    viewModuleBooleanIsOff = viewModule.booleanIsOff();
                    // read viewModule.maxPrice
                    viewModuleMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.booleanFree()
                    viewModuleBooleanFree = viewModule.booleanFree();
                    // read viewModule.freeImageUrl
                    viewModuleFreeImageUrl = viewModule.getFreeImageUrl();
                    // read viewModule.iconProOrderVisibility()
                    viewModuleIconProOrderVisibility = viewModule.iconProOrderVisibility();
                    // read viewModule.promotionStyleIcon()
                    viewModulePromotionStyleIcon = viewModule.promotionStyleIcon();
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.promotionProrderIcon()
                    viewModulePromotionProrderIcon = viewModule.promotionProrderIcon();
                    // read viewModule.discount1
                    viewModuleDiscount1 = viewModule.getDiscount1();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModuleBooleanIsOff) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModuleBooleanFree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModuleIconProOrderVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModule.booleanIsOff() ? View.VISIBLE : View.GONE
                    viewModuleLinearAllVisibility = ((viewModuleBooleanIsOff) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModule.booleanFree() ? View.VISIBLE : View.GONE
                    viewModuleFreeImageUrlBooleanFree0x10Vi = ((viewModuleBooleanFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModule.iconProOrderVisibility() ? View.VISIBLE : View.GONE
                    viewModuleIcListVisibility = ((viewModuleIconProOrderVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null price leaves its string null, and that null is what tv2 or tv3 receives.
                if (viewModuleMaxPrice != null) {
                    // read viewModule.maxPrice.toString()
                    viewModuleMaxPriceToString = viewModuleMaxPrice.toString();
                }
                if (viewModuleMinPrice != null) {
                    // read viewModule.minPrice.toString()
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
            }

            // Read under any of the three bits, so a 0x2-only pass still gets the current entity.
            if (viewModule != null) {
                // read viewModule.productEntity
                productEntity = viewModule.getProductEntity();
            }

            if (productEntity != null) {
                // read viewModule.productEntity.name
                productEntityName = productEntity.name;
            }
        }
        // Example: after setViewModule the flags are 0x1, so this block and the tv1 block run but
        // the strike-through does not. After invalidateAll they are 0x4, so all three blocks run.
        if ((dirtyFlags & 0x5L) != 0) {

            this.icList.setVisibility(viewModuleIcListVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.icList, viewModulePromotionProrderIcon,
                        0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleMediumImageUrl, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, viewModulePromotionStyleIcon, 0);
            this.linearAll.setVisibility(viewModuleLinearAllVisibility);
            this.mboundView2.setVisibility(viewModuleFreeImageUrlBooleanFree0x10Vi);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, viewModuleFreeImageUrl, 0);
            TextViewBindingAdapter.setText(this.tv2, viewModuleMinPriceToString);
            TextViewBindingAdapter.setText(this.tv3, viewModuleMaxPriceToString);
            TextViewBindingAdapter.setText(this.tvSale, viewModuleDiscount1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when either the model or its productEntity is null.
            TextViewBindingAdapter.setText(this.tv1, productEntityName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // setPaintFlags replaces tv3's paint flags with this one flag. Because only 0x4
            // reaches this line, the constructor's invalidateAll applies it at the first binding.
            this.tv3.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
