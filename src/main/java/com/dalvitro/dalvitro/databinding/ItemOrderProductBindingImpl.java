/*
 * Binds a ProductListViewModule to a product card built from nine mapped views: a name, minimum
 * and maximum prices, a discount, three images and two visibility-driven sections. setViewModule
 * stores the model, registers it in observable slot 0 and sets dirty bit 0x1. Model notifications
 * reach onFieldChange, which sets 0x1 for field id 0 or 0x2 for field id 11, and invalidateAll
 * sets 0x4. requestRebind later runs executeBindings, which takes and clears the dirty bits and
 * updates only the views whose bits are set. Every read and write of mDirtyFlags inside the class
 * is wrapped in synchronized(this).
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1l;
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public ItemOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine views into an array by index, and index 0 is the root card;
        // with sIncludes and sViewsWithIds null, no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the view module uses at index 0; the indices
        // cast here must match the layout's tagged views, so reordering the layout means changing
        // these casts.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.icList.setTag(null);
        this.imageView.setTag(null);
        this.imgView.setTag(null);
        this.linearAll.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvSale.setTag(null);
        // Links the root view to this binding so a later lookup from the view finds it.
        setRootTag(root);
        // Queues the first full bind, and this is the only call that sets bit 0x4, which the
        // strike-through on tv3 depends on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 is dropped; no change is
                // lost, because 0x4 alone passes the 0x7, 0x5 and 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unread bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts; any other id returns false so the caller
        // knows nothing was set.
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
        // Moves observable slot 0 to the new model so notifications from the previous model stop
        // arriving; a null model leaves the slot empty.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its property 9 changed, then asks for a rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(ProductListViewModule ViewModule, int fieldId) {
        // Field id 0 marks a change to the whole object, so it sets 0x1, which refreshes every
        // model-driven view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears inside one lock so that bits raised while the views update cause
        // another pass instead of being cleared afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleGetProductEntityName = null;
        com.garrivan.domain.entity.PriceEntity viewModuleGetMaxPrice = null;
        com.garrivan.domain.entity.PriceEntity viewModuleGetMinPrice = null;
        boolean viewModuleBooleanIsOff = false;
        java.lang.String viewModulePromotionIcon = null;
        int viewModuleIconVisibilityViewVISIBLEViewGONE = 0;
        com.garrivan.domain.entity.ProductEntity viewModuleGetProductEntity = null;
        java.lang.String viewModuleGetDiscount1 = null;
        java.lang.String viewModuleGetMaxPriceToString = null;
        java.lang.String viewModulePromotionStyleIcon = null;
        int viewModuleBooleanIsOffViewVISIBLEViewGONE = 0;
        java.lang.String viewModuleGetMediumImageUrl = null;
        java.lang.String viewModuleGetMinPriceToString = null;
        // Reads the field once so the whole pass works from a single model, even if setViewModule
        // runs meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        boolean viewModuleIconVisibility = false;

        // Example: after construction and setViewModule the bits are 0x4 | 0x1 = 0x5, so every
        // block below runs; a later field-11 change gives 0x2, which fails the 0x5 test and
        // reaches only the name blocks.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value keeps its default: both booleans false, so both
                // sections are GONE, and the strings and prices null, so the texts are set to
                // null.
                if (viewModule != null) {
                    // read viewModule.booleanIsOff()
                    viewModuleBooleanIsOff = viewModule.booleanIsOff();
                    // read viewModule.getMaxPrice()
                    viewModuleGetMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.getMinPrice()
                    viewModuleGetMinPrice = viewModule.getMinPrice();
                    // read viewModule.promotionIcon()
                    viewModulePromotionIcon = viewModule.promotionIcon();
                    // read viewModule.iconVisibility()
                    viewModuleIconVisibility = viewModule.iconVisibility();
                    // read viewModule.promotionStyleIcon()
                    viewModulePromotionStyleIcon = viewModule.promotionStyleIcon();
                    // read viewModule.getMediumImageUrl()
                    viewModuleGetMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.getDiscount1()
                    viewModuleGetDiscount1 = viewModule.getDiscount1();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(viewModuleBooleanIsOff) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewModule.booleanIsOff() ? View.VISIBLE : View.GONE
                viewModuleBooleanIsOffViewVISIBLEViewGONE = ((viewModuleBooleanIsOff) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x5L) != 0) {
                if(viewModuleIconVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewModule.iconVisibility() ? View.VISIBLE : View.GONE
                viewModuleIconVisibilityViewVISIBLEViewGONE = ((viewModuleIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read ViewModule.getMaxPrice().toString()
                viewModuleGetMaxPriceToString = (viewModuleGetMaxPrice != null) ? (viewModuleGetMaxPrice.toString()) : (null);


                // read ViewModule.getMinPrice().toString()
                viewModuleGetMinPriceToString = (viewModuleGetMinPrice != null) ? (viewModuleGetMinPrice.toString()) : (null);
            }
        }
        // Runs for any of the three bits, so the name is re-read on a whole-object change, a
        // field-11 change or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model and a null product entity both leave the name null.
                if (viewModule != null) {
                    // read viewModule.getProductEntity()
                    viewModuleGetProductEntity = viewModule.getProductEntity();
                }


                // read ViewModule.getProductEntity().name
                viewModuleGetProductEntityName = (viewModuleGetProductEntity != null) ? (viewModuleGetProductEntity.name) : (null);
        }
        // These writes use only values filled in under the same 0x5 test above; without that test
        // they would overwrite the views with the default nulls.
        if ((dirtyFlags & 0x5L) != 0) {

            // icList gets its visibility from iconVisibility() and its image from promotionIcon().
            this.icList.setVisibility(viewModuleIconVisibilityViewVISIBLEViewGONE);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.icList, viewModulePromotionIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleGetMediumImageUrl, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, viewModulePromotionStyleIcon, 0);
            // linearAll is VISIBLE only when booleanIsOff() returns true, and GONE otherwise.
            this.linearAll.setVisibility(viewModuleBooleanIsOffViewVISIBLEViewGONE);
            // tv2 shows the minimum price and tv3 the maximum, each as PriceEntity.toString(), or
            // null when that price is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModuleGetMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModuleGetMaxPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, viewModuleGetDiscount1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleGetProductEntityName);
        }
        // Runs only when invalidateAll has been called, not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Replaces tv3's paint flags with the strike-through flag alone, instead of adding it
            // to the flags already set.
            this.tv3.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
