/*
 * Binds one review item layout to a nullable comment entity. The constructor maps the inflated
 * views into a bindings array, hands the typed views to the parent and marks everything dirty.
 * setComment stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies and clears the bits under the lock. When either bit of 0x3 is set, it writes the customer
 * name, comment text, creation time and a face image URL built from the customer id into the
 * views. mDirtyFlags is the state shared between the setter and the bind pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemDetailReviewBindingImpl extends ItemDetailReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are mapped to their slots, so mapBindings
        // places them at indexes 5, 6 and 7, after the expression-bound views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_reviews, 5);
        sViewsWithIds.put(R.id.tv_review_prompt, 6);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.grid_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDetailReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 8 slots, one per indexed view, which
        // the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; setComment registers no listener, so
        // changes inside the entity do not trigger a rebind, only a new setComment call does.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.dalvitro.dalvitro.view.MyGridView) bindings[7]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.civCustomerHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvCustomerName.setTag(null);
        setRootTag(root);
        // Starts the first bind pass, so the views are written even before setComment is called;
        // with no comment they receive null text and a null image URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits instead of adding to them; 0x2 still
                // falls inside the 0x3 mask, so the next pass rewrites every bound view.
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
        // Variable id 37 is the only one routed to setComment; any other id returns false.
        if (37 == variableId) {
            setComment((com.garrivan.domain.entity.CommentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.garrivan.domain.entity.CommentEntity Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // the flags, so a set that overlaps a bind pass is either consumed by it or left for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setter that runs during the
            // rest of this method marks a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.CommentEntity comment = mComment;
        java.lang.String customerNameComment = null;
        java.lang.String customerIdComment = null;
        java.lang.String faceImageUrlComment = null;
        java.lang.String createTimeComment = null;
        java.lang.String contentComment = null;

        // Both bits lead to the same reads; right after construction the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment leaves all four strings null, so the texts are cleared rather
                // than keeping stale values, and UrlMapper still receives a null customer id.
                if (comment != null) {
                    // read comment.customerName
                    customerNameComment = comment.customerName;
                    // read comment.customerId
                    customerIdComment = comment.customerId;
                    // read comment.createTime
                    createTimeComment = comment.createTime;
                    // read comment.content
                    contentComment = comment.content;
                }


                // read UrlMapper.getFaceImageUrl(comment.customerId)
                faceImageUrlComment = com.dalvitro.dalvitro.mapper.UrlMapper.getFaceImageUrl(customerIdComment);
        }
        // The same 0x3 test guards the view writes, so all four values computed above are applied
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.civCustomerHead, faceImageUrlComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, contentComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, createTimeComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, customerNameComment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
