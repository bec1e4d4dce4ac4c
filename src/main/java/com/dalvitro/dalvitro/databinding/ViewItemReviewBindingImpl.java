/*
 * Connects one CommentEntity to the three text views of the review item. setComment records a
 * dirty bit and asks for a rebind; executeBindings later takes and clears the bits under a lock,
 * reads content, createTime and customerName from the comment, and writes them into tvComment,
 * tvCreateDate and tvCustomerName. The views are found once, in the constructor, by mapBindings,
 * which fills an array whose slots line up with the constructor arguments.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CommentEntity;

public class ViewItemReviewBindingImpl extends ViewItemReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views located by resource id and their slots in the bindings array; slot 0 is the root, and
    // slots 1 to 3, the three text views, are absent because mapBindings finds those by their
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.liner_review, 4);
    sViewsWithIds.put(R.id.sv_reviews, 5);
    sViewsWithIds.put(R.id.iv_01, 6);
    sViewsWithIds.put(R.id.iv_02, 7);
    sViewsWithIds.put(R.id.iv_03, 8);
    sViewsWithIds.put(R.id.iv_04, 9);
    sViewsWithIds.put(R.id.iv_05, 10);
    sViewsWithIds.put(R.id.iv_06, 11);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ViewItemReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root plus eleven views, slots 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewItemReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These slot numbers must agree with sViewsWithIds and the layout's tags; for example slot 5
    // is the RatingBar and slot 3 is the comment text.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[4]
        , (RatingBar) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views, leaving the tag slot free.
    this.mboundView0.setTag(null);
    this.tvComment.setTag(null);
    this.tvCreateDate.setTag(null);
    this.tvCustomerName.setTag(null);
    // Tags the root with this binding so the static bind and getBinding can find it again.
    setRootTag(root);
    // Forces a first bind, so the text views are written even if no comment is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit, not the comment bit; executeBindings tests the mask 0x3, so a
        // full invalidation still rewrites all three texts.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, from setComment or invalidateAll, has not yet been consumed by
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 37 is the id setComment passes to notifyPropertyChanged; any other id returns false and
    // leaves the binding unchanged.
    if (37 == variableId) {
      // A non-null value that is not a CommentEntity throws ClassCastException here.
      setComment((CommentEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable CommentEntity Comment) {
    // The field is written before the flag is raised, so the rebind that follows reads the new
    // comment.
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never marks
    // this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags out under the lock means a setComment arriving mid-bind raises a fresh
      // bit and causes another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentEntity comment = mComment;
    java.lang.String commentContent = null;
    java.lang.String commentCreateTime = null;
    java.lang.String commentCustomerName = null;

    // With neither the comment bit nor the catch-all bit set, the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {



                // For a null comment the three strings stay null, so each text view is given null
                // text and shows nothing.
                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                    // read comment.createTime
                    commentCreateTime = comment.createTime;
                    // read comment.customerName
                    commentCustomerName = comment.customerName;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, commentCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, commentCustomerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comment
      flag 1 (0x2L): null
    flag mapping end*/
}
