/*
 * Typed access to the item_detail_review layout: seven views held in public final fields and one
 * bindable CommentEntity. A subclass constructor hands the views over in a fixed order and
 * implements setComment. setComment stores into mComment, which getComment reads. The inflate
 * overloads create the tree from the layout and the bind overloads attach to an existing one. Each
 * goes through the ViewDataBinding runtime, and the short forms supply the default
 * DataBindingComponent.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.MyGridView;
import com.garrivan.domain.entity.CommentEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDetailReviewBinding extends ViewDataBinding {
  /**
   * A circular image view from the hdodenhof CircleImageView library.
   */
  @NonNull
  public final CircleImageView civCustomerHead;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final RatingBar svReviews;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvReviewPrompt;

  @Bindable
  protected CommentEntity mComment;

  /**
   * Parameters are assigned by position, so callers must pass the views in this order. Four of
   * them are TextViews, so swapping two of those would still compile but put the wrong view in
   * each field.
   */
  protected ItemDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civCustomerHead, MyGridView gridView, RatingBar svReviews, TextView tvComment,
      TextView tvCreateDate, TextView tvCustomerName, TextView tvReviewPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCustomerHead = civCustomerHead;
    this.gridView = gridView;
    this.svReviews = svReviews;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvCustomerName = tvCustomerName;
    this.tvReviewPrompt = tvReviewPrompt;
  }

  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }

  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, null, false, component);
  }

  public static ItemDetailReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's ViewDataBinding result to this type.
    return (ItemDetailReviewBinding)bind(component, view, R.layout.item_detail_review);
  }
}
