/*
 * Renders a product list cell from a ProductListViewModule: minimum and maximum price, three
 * getPreOff labels, the discount text, product and promotion images, and the visibility of the off
 * container, the free badge and the pre-order icon. Unlike a plain field, the view module is
 * registered as observed object 0. A change notice for all properties from it sets dirty bit 0x1
 * and schedules a rebind, just as setViewModule does. executeBindings snapshots the bits and, when
 * 0x1 or 0x2 is set, reads every value once, turns the booleans into VISIBLE or GONE, and writes
 * the views. tv2's strike-through is applied only when the full-refresh bit 0x2 is set.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPreProductBindingImpl extends ItemPreProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are referenced only by id and take slots 12 to 14, which is why
        // mapBindings allocates 15 slots.
        sViewsWithIds.put(R.id.gradientProgressBar, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 2 holds the image view for the free badge. The parent exposes no field for it, so it is
     * kept here.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemPreProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPreProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view module. The slots are
        // imageView 1, icList 3, linearAll 4, imgView 5, tvSale 6, tv1 to tv5 at 7 to 11, and the
        // progress bar and dividers at 12 to 14.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.GradientProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.icList.setTag(null);
        this.imageView.setTag(null);
        this.imgView.setTag(null);
        this.linearAll.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tvSale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which both re-runs the value pass through the
                // 0x3 mask and re-applies the strike-through.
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
        // 9 is the id this binding uses for viewModule, also passed to notifyPropertyChanged.
        // Other ids return false.
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Done before the field is stored: moves observer slot 0 from the old view module to the
        // new one, and a null argument leaves nothing observed.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observer slot 0 exists, so every other slot returns false and causes no
                // rebind.
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class this change needs a rebind.
            return true;
        }
        // A change notice for one named property, with a non-zero field id, is ignored, so those
        // changes do not refresh the cell.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so notices that arrive during the
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModuleBooleanIsOff = false;
        java.lang.String viewModuleGetPreOffIndex0 = null;
        java.lang.String viewModuleGetPreOffIndex1 = null;
        java.lang.String viewModuleGetPreOffIndex2 = null;
        com.garrivan.domain.entity.PriceEntity viewModuleGetMaxPrice = null;
        com.garrivan.domain.entity.PriceEntity viewModuleGetMinPrice = null;
        java.lang.String viewModuleGetMaxPriceToString = null;
        java.lang.String viewModuleGetMinPriceToString = null;
        boolean viewModuleBooleanFree = false;
        java.lang.String viewModuleGetFreeImageUrl = null;
        boolean viewModuleIconProOrderVisibility = false;
        java.lang.String viewModulePromotionStyleIcon = null;
        java.lang.String viewModuleGetMediumImageUrl = null;
        java.lang.String viewModulePromotionProrderIcon = null;
        java.lang.String viewModuleGetDiscount1 = null;
        int viewModuleIsOffVisibility = 0;
        int viewModuleFreeVisibility = 0;
        int viewModuleIconProOrderVisibilityValue = 0;
        // Read once so that all values in this pass come from the same view module.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view module the three booleans stay false, so the off container, the
                // free badge and the pre-order icon are all set to GONE, and every text and image
                // gets null.
                if (viewModule != null) {
                    // read viewModule.booleanIsOff()
                    viewModuleBooleanIsOff = viewModule.booleanIsOff();
                    // read viewModule.getPreOff(0)
                    viewModuleGetPreOffIndex0 = viewModule.getPreOff(0);
                    // read viewModule.getMaxPrice()
                    viewModuleGetMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.getMinPrice()
                    viewModuleGetMinPrice = viewModule.getMinPrice();
                    // read viewModule.getPreOff(1)
                    viewModuleGetPreOffIndex1 = viewModule.getPreOff(1);
                    // read viewModule.booleanFree()
                    viewModuleBooleanFree = viewModule.booleanFree();
                    // read viewModule.getFreeImageUrl()
                    viewModuleGetFreeImageUrl = viewModule.getFreeImageUrl();
                    // read viewModule.iconProOrderVisibility()
                    viewModuleIconProOrderVisibility = viewModule.iconProOrderVisibility();
                    // read viewModule.getPreOff(2)
                    viewModuleGetPreOffIndex2 = viewModule.getPreOff(2);
                    // read viewModule.promotionStyleIcon()
                    viewModulePromotionStyleIcon = viewModule.promotionStyleIcon();
                    // read viewModule.getMediumImageUrl()
                    viewModuleGetMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.promotionProrderIcon()
                    viewModulePromotionProrderIcon = viewModule.promotionProrderIcon();
                    // read viewModule.getDiscount1()
                    viewModuleGetDiscount1 = viewModule.getDiscount1();
                }
            // Records in the local copy which booleanIsOff branch applies: 0x20 when true and 0x10
            // when false, as in the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleBooleanIsOff) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Likewise for booleanFree: 0x8 when true and 0x4 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleBooleanFree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Likewise for iconProOrderVisibility: 0x80 when true and 0x40 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleIconProOrderVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModule.booleanIsOff() ? View.VISIBLE : View.GONE
                viewModuleIsOffVisibility = ((viewModuleBooleanIsOff) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModule.booleanFree() ? View.VISIBLE : View.GONE
                viewModuleFreeVisibility = ((viewModuleBooleanFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModule.iconProOrderVisibility() ? View.VISIBLE : View.GONE
                viewModuleIconProOrderVisibilityValue = ((viewModuleIconProOrderVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModule.getMaxPrice().toString()
                viewModuleGetMaxPriceToString = viewModuleGetMaxPrice != null ? viewModuleGetMaxPrice.toString() : null;
                // read viewModule.getMinPrice().toString()
                viewModuleGetMinPriceToString = viewModuleGetMinPrice != null ? viewModuleGetMinPrice.toString() : null;
        }
        // Every value-based view is written whenever either base bit is set. No view is updated
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The pre-order icon still gets its image request when hidden, because the load does
            // not depend on visibility.
            this.icList.setVisibility(viewModuleIconProOrderVisibilityValue);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.icList, viewModulePromotionProrderIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleGetMediumImageUrl, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, viewModulePromotionStyleIcon, 0);
            // The off container shows only when booleanIsOff is true. Otherwise it is GONE and
            // takes no space.
            this.linearAll.setVisibility(viewModuleIsOffVisibility);
            // The free badge follows booleanFree, then loads getFreeImageUrl.
            this.mboundView2.setVisibility(viewModuleFreeVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, viewModuleGetFreeImageUrl, 0);
            // tv1 and tv2 show the minimum and maximum PriceEntity as text from toString, or null
            // text when the price is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleGetMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModuleGetMaxPriceToString);
            // tv3 to tv5 show getPreOff at indexes 0, 1 and 2 in order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModuleGetPreOffIndex0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, viewModuleGetPreOffIndex1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, viewModuleGetPreOffIndex2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, viewModuleGetDiscount1);
        }
        // Only the full-refresh bit triggers this. It is set by invalidateAll and by the starting
        // value, not by setViewModule, so a new view module alone does not re-apply the flag.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tv2.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): null
        flag 2 (0x4L): !viewModule.booleanFree()
        flag 3 (0x8L): viewModule.booleanFree()
        flag 4 (0x10L): !viewModule.booleanIsOff()
        flag 5 (0x20L): viewModule.booleanIsOff()
        flag 6 (0x40L): !viewModule.iconProOrderVisibility()
        flag 7 (0x80L): viewModule.iconProOrderVisibility()
    flag mapping end*/
}
