/*
 * Pushes a ProductListViewModule onto the item_pre_v3_product views: product image, boutique
 * badge, discount container, both prices and discount text. The constructor maps the views once.
 * setViewModule or an observable change sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes those bits under the lock and refreshes all views whenever either is set.
 * mDirtyFlags is shared by these methods and always accessed inside synchronized(this).
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.geeko.joyshoetique.R;

public class ItemPreV3ProductBindingImpl extends ItemPreV3ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views get slots 7 to 12, above the slots 0 to 6 used by views with expressions.
        // tvBuynow at 12 therefore receives no value from the view module.
        sViewsWithIds.put(R.id.liner_01, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_01, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_back, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_percentage, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_buynow, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemPreV3ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-entry array for slots 0 to 12 in a single walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPreV3ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view module. The index order must match the
        // superclass parameters; for example, relative01 is bindings[5] and tvDiscount is
        // bindings[6].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on the views the expressions write to. The id-only views keep
        // theirs.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.relative01.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvDiscount.setTag(null);
        // setRootTag records this binding on root. invalidateAll then overwrites the all-ones
        // initial flags with 0x2 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because 0x2 already
                // triggers every update plus the strike-through.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 9 returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 9 is the id of the viewModule variable
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves the slot 0 listener to the new object, or removes it for null. Observable changes
        // then come back through onFieldChange.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            // Bit 0x1 refreshes every expression but leaves tv2's strike-through alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // field id 0 means any property of the view module changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications naming a single property id land here and leave the flags untouched. Only
        // id 0 refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change that arrives mid-pass sets new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleMaxPriceToString = null;
        java.lang.String viewModuleMinPriceToString = null;
        java.lang.String viewModuleDiscount1ToString = null;
        boolean viewModuleDiscountVisible = false;
        com.garrivan.domain.entity.PriceEntity viewModuleMaxPrice = null;
        int viewModuleDiscountVisibleiVISIBLEiGONE = 0;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        boolean viewModuleBoutiqueV1 = false;
        java.lang.String viewModuleDiscount1 = null;
        int viewModuleBoutiqueV1iVISIBLEiGONE = 0;
        java.lang.String viewModuleMediumImageUrl = null;
        boolean viewModuleMaxPriceVisible = false;
        int viewModuleMaxPriceVisibleiVISIBLEiGONE = 0;

        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view module skips every read. The image and all texts then get null,
                // while mboundView2, relative01 and tv2 become GONE.
                if (viewModule != null) {
                    // read viewModule.maxPriceVisible
                    viewModuleMaxPriceVisible = viewModule.maxPriceVisible();
                    // read viewModule.maxPrice
                    viewModuleMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.discountVisible
                    viewModuleDiscountVisible = viewModule.discountVisible();
                    // read viewModule.discount_1
                    viewModuleDiscount1 = viewModule.getDiscount1();
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.BoutiqueV1
                    viewModuleBoutiqueV1 = viewModule.isBoutiqueV1();
                }
            // Each condition adds a branch bit to the local copy only. For example, BoutiqueV1
            // true adds 0x80 and false adds 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleMaxPriceVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleDiscountVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleBoutiqueV1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModule.maxPriceVisible?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleMaxPriceVisibleiVISIBLEiGONE = viewModuleMaxPriceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.discountVisible?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleDiscountVisibleiVISIBLEiGONE = viewModuleDiscountVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.BoutiqueV1?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleBoutiqueV1iVISIBLEiGONE = viewModuleBoutiqueV1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.maxPrice.toString()
                viewModuleMaxPriceToString = (viewModuleMaxPrice != null) ? viewModuleMaxPrice.toString() : null;
                // read viewModule.minPrice.toString()
                viewModuleMinPriceToString = (viewModuleMinPrice != null) ? viewModuleMinPrice.toString() : null;
                // read viewModule.discount_1.toString()
                viewModuleDiscount1ToString = (viewModuleDiscount1 != null) ? viewModuleDiscount1.toString() : null;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
                // The third argument is always 0 here, and the URL may be null.
                ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleMediumImageUrl, 0);
                // Example: isBoutiqueV1 true shows the badge mboundView2, while false removes it
                // with GONE so it takes no space.
                this.mboundView2.setVisibility(viewModuleBoutiqueV1iVISIBLEiGONE);
                this.relative01.setVisibility(viewModuleDiscountVisibleiVISIBLEiGONE);
                // PriceEntity.toString() supplies the price text, and a null price gives null
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModuleMaxPriceToString);
            // tv2 is removed with GONE when maxPriceVisible is false, but its text is still
            // updated above.
            this.tv2.setVisibility(viewModuleMaxPriceVisibleiVISIBLEiGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModuleDiscount1ToString);
        }
        // Only the constructor's first pass or a later invalidateAll applies the strike-through to
        // tv2. Setting a new view module does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tv2.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): null (rebind everything)
    flag mapping end*/
}
