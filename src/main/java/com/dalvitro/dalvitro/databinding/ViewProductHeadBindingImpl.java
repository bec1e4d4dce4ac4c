/*
 * Binds the product header by collecting the inflated views into numbered slots and recording
 * changes as bits in mDirtyFlags. In executeBindings it pushes product, comment and handler values
 * into those views. Setters and observer callbacks only set bits and request a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the lock, recomputes only the
 * values whose masks match, and writes them to the views. It then runs the included variant-select
 * binding, and the promotion stub's binding once that stub is inflated. Bit 0x1 marks the product,
 * 0x2 the included binding, 0x4 the handler, 0x8 and 0x10 product field changes 14 and 12, and
 * 0x20 a full invalidation; higher bits record branch choices within one pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ViewProductHeadBindingImpl extends ViewProductHeadBinding  {

    /**
     * Lists the one include under root slot 0: a view_product_select layout whose binding is
     * placed in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count: slots 0 to 13 are views found by binding tag, slot 14 the
        // include, and slots 15 to 26 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"view_product_select"},
            new int[] {14},
            new int[] {com.dalvitro.dalvitro.R.layout.view_product_select});
        // Maps each view id to its slot for views that carry no binding tag; for example, ll_share
        // goes to slot 15, which the constructor passes as the llShare argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_share, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_save, 16);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.vs_promotion, 17);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_shipping_promotion, 18);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_plane, 19);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_free_shipping, 20);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_description, 21);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_1, 22);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_description, 23);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_review, 24);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_comments, 25);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.rl_return_policy, 26);
    }
    /**
     * The mboundView fields are views driven by expressions but not exposed as public fields; the
     * number in each name is its slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.RatingBar mboundView9;

    public ViewProductHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 27-slot array using the tags, the
        // include table and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewProductHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives slot 0 to the product and slot 1 to the included
        // binding, matching the cases in onFieldChange. Each cast takes a public view from its
        // slot; for example, ivSave comes from slot 2 and tvName from slot 4.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (com.dalvitro.dalvitro.databinding.ViewProductSelectBinding) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            );
        // Tags are cleared only after mapBindings has read them, so the binding markers do not
        // stay on the views.
        this.ivSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RatingBar) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDescription.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvReviewNum.setTag(null);
        // Lets the stub's binding, once it is inflated, attach to this binding as its parent.
        this.vsPromotion.setContainingBinding(this);
        // Stores this binding on the root view so that later lookups by DataBindingUtil on that
        // view return it.
        setRootTag(root);
        // Runs after every field is assigned, because it schedules a pass that reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Every mask in executeBindings includes
                // 0x20, so this one bit forces all values to be recomputed on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includeVariantSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any local bit is set or if the included binding
            // still has its own work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // not applied.
        boolean variableSet = true;
        // 22: product
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        // 2: handler
        else if (2 == variableId) {
            setHandler((com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Re-registers slot 0: the listener moves from the previous product to the new one, or is
        // dropped on null, so later property changes reach onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter Handler) {
        // No registration is made for the handler, so changes inside the presenter cause no
        // rebind; only another setHandler call does.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 2 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle owner as
        // this one.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewProductSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // 0: any property of the product changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewProductSelectBinding IncludeVariantSelect, int fieldId) {
        // Only a whole-object change of the included binding (fieldId 0) is recorded, as bit 0x2.
        if (fieldId == 0) {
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
        // Taking the snapshot and resetting in one locked step means a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDetailEntitySaveCount = null;
        boolean productWishList = false;
        java.lang.String stringValueOfCommentEntityCommentsSize = null;
        java.lang.String mboundView13ReviewedBy = null;
        int productDetailEntityProductNumberSaves = 0;
        java.lang.String productDetailEntityProductName = null;
        // The fields are read once into locals, so the whole pass works from one product and one
        // handler even if a setter runs meanwhile.
        com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter handler = mHandler;
        java.util.ArrayList<com.garrivan.domain.entity.CommentEntity> commentEntityComments = null;
        int commentEntityCommentsSize = 0;
        com.garrivan.domain.entity.ProductCommentEntity commentEntity = null;
        int commentsSizeGt0ViewVISIBLEViewGONE = 0;
        java.lang.String productDiscount = null;
        android.graphics.drawable.Drawable productWishListOnProductIvSaveAndroidDrawableIcSaveRedProductIvSaveAndroidDrawableIcUnlike = null;
        boolean commentsSizeGt99 = false;
        int commentEntityCommentSummarySumRatings = 0;
        java.lang.String stringValueOfCommentSummaryEntitySumRatings = null;
        java.lang.String commentsSizeGt99ReviewNumText = null;
        int productHadDiscountViewGONEViewVISIBLE = 0;
        boolean commentsSizeGt0 = false;
        com.garrivan.domain.entity.ProductEntity productDetailEntityProduct = null;
        java.lang.String productMaxPrice = null;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;
        java.lang.String productHadDiscount = null;
        boolean productHadDiscountJavaLangObjectNull = false;
        com.garrivan.domain.entity.CommentSumaryEntity commentEntitySummary = null;
        java.lang.String productDetailEntityProductDescriptionStr = null;
        java.lang.String productMinPrice = null;
        float productRating = 0.0f;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;

        // 0x39 is the union of the product-related bits 0x1, 0x8, 0x10 and 0x20; if none is set,
        // every product read is skipped.
        if ((dirtyFlags & 0x39L) != 0) {


            // Any null step in the chain from product to comments leaves the size at 0, so the
            // views show "(0)" and hide the comment rows.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (product != null) {
                        // read product.commentEntity
                        commentEntity = product.getCommentEntity();
                    }
                    if (commentEntity != null) {
                        // read commentEntity.comments
                        commentEntityComments = commentEntity.comments;
                    }
                    if (commentEntityComments != null) {
                        // read commentEntity.comments.size()
                        commentEntityCommentsSize = commentEntityComments.size();
                    }


                    // read "(" + commentEntity.comments.size() + ")"
                    stringValueOfCommentEntityCommentsSize = "(" + commentEntityCommentsSize + ")";
                    // read commentEntity.comments.size() > 0
                    commentsSizeGt0 = (commentEntityCommentsSize) > (0);
                    // read commentEntity.comments.size() > 99
                    commentsSizeGt99 = (commentEntityCommentsSize) > (99);
                // Records the branch taken: 0x800 when there is at least one comment and 0x400
                // when there is none; for example, 0 comments sets 0x400 and both comment views
                // become GONE.
                if((dirtyFlags & 0x31L) != 0) {
                    if(commentsSizeGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x100 is set only when there are 99 comments or fewer, and that bit later gates
                // reading the rating sum; 0x200 marks the capped case.
                if((dirtyFlags & 0x31L) != 0) {
                    if(commentsSizeGt99) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read commentEntity.comments.size() > 0 ? View.VISIBLE : View.GONE
                    commentsSizeGt0ViewVISIBLEViewGONE = ((commentsSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read mboundView13.getResources().getString(R.string.reviewed_by, "(" + commentEntity.comments.size() + ")")
                    mboundView13ReviewedBy = mboundView13.getResources().getString(R.string.reviewed_by, stringValueOfCommentEntityCommentsSize);
            }

            // With a null product these values keep their defaults: null strings, rating 0 and
            // wishList false, which selects the ic_unlike drawable.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (product != null) {
                        // read product.discount
                        productDiscount = product.getDiscount();
                        // The value from getM1018 is both the HTML text of mboundView1 and the
                        // test that decides its visibility.
                        productHadDiscount = product.getM1018();
                        // read product.rating
                        productRating = product.getRating();
                        // read product.wishList
                        productWishList = product.isWishList();
                        // read product.maxPrice
                        productMaxPrice = product.getMaxPrice();
                        // read product.minPrice
                        productMinPrice = product.getMinPrice();
                    }
                // 0x2000 records wishList true and 0x1000 false; the drawable is then ic_save_red
                // or ic_unlike, loaded through ivSave.
                if((dirtyFlags & 0x21L) != 0) {
                    if(productWishList) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read product.wishList ? @drawable/ic_save_red : @drawable/ic_unlike
                    productWishListOnProductIvSaveAndroidDrawableIcSaveRedProductIvSaveAndroidDrawableIcUnlike = productWishList ?
getDrawableFromResource(ivSave, R.drawable.ic_save_red)
: getDrawableFromResource(ivSave, R.drawable.ic_unlike);
                    // read productHadDiscount == null
                    productHadDiscountJavaLangObjectNull = (productHadDiscount) == (null);
                // 0x80 records that the text is null, so the view is set to GONE; 0x40 records
                // that it is non-null, so the view is VISIBLE.
                if((dirtyFlags & 0x21L) != 0) {
                    if(productHadDiscountJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read productHadDiscount == null ? View.GONE : View.VISIBLE
                    productHadDiscountViewGONEViewVISIBLE = ((productHadDiscountJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // numberSaves defaults to 0, so a missing product entity still yields the save label
            // followed by "(0)".
            if ((dirtyFlags & 0x29L) != 0) {

                    if (product != null) {
                        // read product.productDetailEntity
                        productDetailEntity = product.getProductDetailEntity();
                    }
                    if (productDetailEntity != null) {
                        // read productDetailEntity.product
                        productDetailEntityProduct = productDetailEntity.product;
                    }


                    if (productDetailEntityProduct != null) {
                        // read productDetailEntity.product.numberSaves
                        productDetailEntityProductNumberSaves = productDetailEntityProduct.numberSaves;
                        // read productDetailEntity.product.descriptionStr
                        productDetailEntityProductDescriptionStr = productDetailEntityProduct.getDescriptionStr();
                        // read productDetailEntity.product.name
                        productDetailEntityProductName = productDetailEntityProduct.name;
                    }


                    // read mboundView3.getResources().getString(R.string.save) + "(" + productDetailEntity.product.numberSaves + ")"
                    productDetailEntitySaveCount = mboundView3.getResources().getString(R.string.save) + "(" + productDetailEntityProductNumberSaves + ")";
            }
        }

        // Runs only when there are 99 comments or fewer, so the rating sum is read only when it
        // will be shown; for example, 5 comments with sumRatings 12 gives "(12)".
        if ((dirtyFlags & 0x100L) != 0) {



                if (commentEntity != null) {
                    // read commentEntity.commentSummary
                    commentEntitySummary = commentEntity.commentSummary;
                }


                if (commentEntitySummary != null) {
                    // read commentEntity.commentSummary.sumRatings()
                    commentEntityCommentSummarySumRatings = commentEntitySummary.sumRatings();
                }


                // read "(" + commentEntity.commentSummary.sumRatings() + ")"
                stringValueOfCommentSummaryEntitySumRatings = "(" + commentEntityCommentSummarySumRatings + ")";
        }
        // For example, 150 comments gives the fixed "(99)"; any smaller count uses the rating-sum
        // string built above.
        if ((dirtyFlags & 0x31L) != 0) {

                // read commentEntity.comments.size() > 99 ? "(99)" : "(" + commentEntity.commentSummary.sumRatings() + ")"
                commentsSizeGt99ReviewNumText = commentsSizeGt99 ? "(99)" : stringValueOfCommentSummaryEntitySumRatings;
        }
        // The handler reaches the included binding when it was set (0x4) or on a full invalidation
        // (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

            this.includeVariantSelect.setHandler(handler);
        }
        // mboundView12 and mboundView8 take the same visibility value, so they show and hide
        // together as comments appear.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView12.setVisibility(commentsSizeGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13ReviewedBy);
            this.mboundView8.setVisibility(commentsSizeGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewNum, commentsSizeGt99ReviewNumText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The included binding receives the same product under the same mask, so both layouts
            // update in one pass.
            this.includeVariantSelect.setProduct(product);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSave, productWishListOnProductIvSaveAndroidDrawableIcSaveRedProductIvSaveAndroidDrawableIcUnlike);
            this.mboundView1.setVisibility(productHadDiscountViewGONEViewVISIBLE);
            // Uses the project's setHtmlText adapter with the same value that decided this view's
            // visibility above.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView1, productHadDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productDiscount);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView9, productRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productDetailEntitySaveCount);
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.tvDescription, productDetailEntityProductDescriptionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productDetailEntityProductName);
        }
        // Only a full invalidation applies these flags, because they do not depend on any bound
        // value: strike-through on the max price and underline on the review count.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            this.tvReviewNum.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        // The included binding runs after this layout's views on every pass; its own flags decide
        // what it updates.
        executeBindingsOn(includeVariantSelect);
        // The stub's binding is null until the stub is inflated, so it is executed only from then
        // on.
        if (this.vsPromotion.getBinding() != null) {
            executeBindingsOn(this.vsPromotion.getBinding());
        }
    }
    // dirty flag
     private long mDirtyFlags = 0xffffffffffffffffL;
}
