/*
 * Writes a CommentEntity's customer name, score, creation time and content into the review row.
 * setComment stores the comment, sets dirty bit 0x2 and requests a rebind. executeBindings takes
 * and clears the flags under the lock and, when bit 0x2 or the invalidate bit 0x4 is set, reads
 * the four fields and pushes them into the views. setUrl only stores its value and sets no dirty
 * bit.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemReviewBindingImpl extends ItemReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id only, in slots 5 to 9; none of them receives a bound value.
        sViewsWithIds.put(R.id.civ_customer_head, 5);
        sViewsWithIds.put(R.id.line_imgview, 6);
        sViewsWithIds.put(R.id.img_01, 7);
        sViewsWithIds.put(R.id.img_02, 8);
        sViewsWithIds.put(R.id.img_03, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 10 slots, 0 to 9, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the comment is not listened to, so edits to an existing
        // CommentEntity appear only after setComment is called again or the binding is
        // invalidated.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svReviews.setTag(null);
        this.tvComment.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvCustomerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; the 0x6 mask in executeBindings includes it, so
                // construction fills the views once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: "url" variable id, 37: "comment" variable id
        if (33 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setComment((com.garrivan.domain.entity.CommentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        // No dirty bit is set here, so a url change on its own never schedules executeBindings.
        this.mUrl = Url;
    }
    @Override
    public void setComment(@Nullable com.garrivan.domain.entity.CommentEntity Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 37 (comment) changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to map, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setComment arriving during the pass sets
            // a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentCustomerName = null;
        java.lang.String commentCreateTime = null;
        com.garrivan.domain.entity.CommentEntity comment = mComment;
        java.lang.String commentContent = null;
        int commentScore = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null comment leaves score 0 and all texts null, which clears a reused row.
                if (comment != null) {
                    // read comment.customerName
                    commentCustomerName = comment.customerName;
                    // read comment.score
                    commentScore = comment.score;
                    // read comment.createTime
                    commentCreateTime = comment.createTime;
                    // read comment.content
                    commentContent = comment.content;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int score is widened to the float rating the bar expects, so 4 shows as 4.0
            // stars.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.svReviews, commentScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, commentCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, commentCustomerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
