/*
 * Pushes a ProductListViewModule onto the item_pre_v2_product views. The constructor locates every
 * view once. After that, setViewModule and the observable callback for slot 0 set dirty bit 0x1,
 * while invalidateAll sets bit 0x2 to force a full pass, and each of these paths ends in
 * requestRebind. executeBindings later takes those bits, reads the view module once, and writes
 * images, texts, the rating and visibilities. mDirtyFlags is the shared state, and every method
 * here reads or writes it inside synchronized(this).
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.geeko.joyshoetique.R;

public class ItemPreV2ProductBindingImpl extends ItemPreV2ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 10 to 14. Slots 0 to 9 hold
        // the views that the expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liner_01, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_01, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_back, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_percentage, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ItemPreV2ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 15-entry array covering slots 0 to 14, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPreV2ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, and slot 0 is the view module registered in
        // setViewModule. The indices must line up with the superclass parameter order; for
        // example, bindings[11] becomes iv01 and bindings[10] becomes liner01.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared on the views that carry expressions once they are held in fields. The
        // id-only views at slots 10 to 14 are left untouched.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.svRating.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvDiscount.setTag(null);
        // setRootTag records this binding on root. invalidateAll then replaces the all-ones
        // initial flags with 0x2 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped. That loses
                // nothing, because 0x2 alone passes the 0x3 test and also reapplies the
                // strike-through.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings, which resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers that only know a variable id set the view module. Any other id returns
        // false and leaves the binding unchanged, and an object of the wrong type fails the cast
        // with ClassCastException.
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
        // Moves the slot 0 listener from the previous view module to this one, or drops it for
        // null. When the new object is observable, its later changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            // Bit 0x1 alone refreshes every expression in executeBindings but not tv2's paint
            // flags, which need 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its viewModule property, id 9, has
        // changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, because the local field count is 1. Any other id returns false, so
        // no rebind is scheduled.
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
            // Returning true tells ViewDataBinding to schedule a rebind.
            return true;
        }
        // A notification for one specific property id ends here and marks nothing dirty, so the
        // views refresh only on the catch-all id 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleIconImg = null;
        java.lang.String viewModuleGetReviews = null;
        java.lang.String viewModuleGetMediumImageUrl = null;
        java.lang.String viewModuleMinPriceToString = null;
        java.lang.String viewModuleMaxPriceToString = null;
        java.lang.String viewModuleDiscount1ToString = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMaxPrice = null;
        java.lang.String viewModuleDiscount1 = null;
        boolean viewModuleReviews = false;
        boolean viewModuleMaxPriceVisible = false;
        boolean viewModuleDiscountVisible = false;
        boolean viewModuleReviewsVisibility = false;
        boolean viewModuleIconV2 = false;
        float viewModuleReviewAverageScore = 0f;
        int viewModuleReviewsiVISIBLEiINVISIBLE = 0;
        int viewModuleMaxPriceVisibleiVISIBLEiGONE = 0;
        int viewModuleDiscountVisibleiVISIBLEiGONE = 0;
        int viewModuleReviewsVisibilityiVISIBLEiGONE = 0;
        int viewModuleIconV2iVISIBLEiGONE = 0;

        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;

        // Mask 0x3 covers both a new or changed view module (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view module all reads are skipped and the defaults apply. Both
                // images and all texts get null and the rating gets 0. The stars and the review
                // text become INVISIBLE, and every other conditional view becomes GONE.
                if (viewModule != null) {
                    // read viewModule.reviews
                    viewModuleReviews = viewModule.isReviews();
                    // read viewModule.maxPriceVisible
                    viewModuleMaxPriceVisible = viewModule.maxPriceVisible();
                    // read viewModule.maxPrice
                    viewModuleMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.iconImg
                    viewModuleIconImg = viewModule.iconImg();
                    // read viewModule.reviewAverageScore
                    viewModuleReviewAverageScore = viewModule.getReviewAverageScore();
                    // read viewModule.discountVisible
                    viewModuleDiscountVisible = viewModule.discountVisible();
                    // read viewModule.discount_1
                    viewModuleDiscount1 = viewModule.getDiscount1();
                    // read viewModule.reviewsVisibility
                    viewModuleReviewsVisibility = viewModule.isReviewsVisibility();
                    // read viewModule.getMediumImageUrl()
                    viewModuleGetMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.iconV2
                    viewModuleIconV2 = viewModule.iconV2();
                    // read viewModule.getReviews()
                    viewModuleGetReviews = viewModule.getReviews();
                }
            // Each condition adds one of two branch bits to the local copy only. For example,
            // reviews true adds 0x20 and false adds 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleReviews) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleMaxPriceVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleDiscountVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleReviewsVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleIconV2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModule.reviews?@@android.view.View.VISIBLE:android.view.View.INVISIBLE
                viewModuleReviewsiVISIBLEiINVISIBLE = viewModuleReviews ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read viewModule.maxPriceVisible?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleMaxPriceVisibleiVISIBLEiGONE = viewModuleMaxPriceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.discountVisible?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleDiscountVisibleiVISIBLEiGONE = viewModuleDiscountVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.reviewsVisibility?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleReviewsVisibilityiVISIBLEiGONE = viewModuleReviewsVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.iconV2?@@android.view.View.VISIBLE:android.view.View.GONE
                viewModuleIconV2iVISIBLEiGONE = viewModuleIconV2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModule.maxPrice.toString()
                viewModuleMaxPriceToString = (viewModuleMaxPrice != null) ? viewModuleMaxPrice.toString() : null;
                // read viewModule.minPrice.toString()
                viewModuleMinPriceToString = (viewModuleMinPrice != null) ? viewModuleMinPrice.toString() : null;
                // read viewModule.discount_1.toString()
                viewModuleDiscount1ToString = (viewModuleDiscount1 != null) ? viewModuleDiscount1.toString() : null;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
                // imageView receives the medium image URL and mboundView9 receives the icon URL,
                // both with 0 as the third argument.
                ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleGetMediumImageUrl, 0);
                // Example: reviewsVisibility true with reviews false shows the review row
                // mboundView4. The stars and review text stay INVISIBLE, so they keep their space
                // instead of collapsing.
                this.mboundView4.setVisibility(viewModuleReviewsVisibilityiVISIBLEiGONE);
                this.mboundView6.setVisibility(viewModuleReviewsiVISIBLEiINVISIBLE);
                // TextViewBindingAdapter.setText skips the call when the new text equals the
                // current text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModuleGetReviews);
            // This container collapses with GONE when discountVisible is false. tvDiscount still
            // receives its text below regardless.
            this.mboundView7.setVisibility(viewModuleDiscountVisibleiVISIBLEiGONE);
                this.mboundView9.setVisibility(viewModuleIconV2iVISIBLEiGONE);
                ImageViewBindingAdapter.loadImageFromUrl(this.mboundView9, viewModuleIconImg, 0);
                this.svRating.setVisibility(viewModuleReviewsiVISIBLEiINVISIBLE);
                // RatingBarBindingAdapter only calls setRating when the value differs from the
                // current rating.
                RatingBarBindingAdapter.setRating(this.svRating, viewModuleReviewAverageScore);
            // The price strings come from PriceEntity.toString(), and a null price gives null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModuleMaxPriceToString);
            // tv2, the max price, collapses with GONE when maxPriceVisible is false.
            this.tv2.setVisibility(viewModuleMaxPriceVisibleiVISIBLEiGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModuleDiscount1ToString);
        }
        // Only a full invalidation, meaning the constructor's first pass or a later invalidateAll,
        // strikes tv2 through. setViewModule alone never reapplies it.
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
