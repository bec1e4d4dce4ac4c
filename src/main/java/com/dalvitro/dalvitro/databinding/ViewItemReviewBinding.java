/*
 * Holds typed references to the views of the review item layout and one nullable CommentEntity
 * variable, and supplies the static factories that create or attach the binding. Callers get an
 * instance from inflate or bind, and each of these names the review layout resource and delegates
 * to the ViewDataBinding base. A subclass receives the located views through the protected
 * constructor and implements setComment, while getComment only returns the field that setter
 * fills.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CommentEntity;

public abstract class ViewItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView iv06;

  @NonNull
  public final LinearLayout linerReview;

  @NonNull
  public final RatingBar svReviews;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Stays null until setComment runs; getComment returns this exact reference, so a caller sees
   * whatever object was last set, or null.
   */
  @Bindable
  protected CommentEntity mComment;

  /**
   * _localFieldCount goes straight to the base class; each view argument is stored unchanged in
   * its final field, and swapping two of the same type would still compile.
   */
  protected ViewItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv01, ImageView iv02, ImageView iv03, ImageView iv04, ImageView iv05, ImageView iv06,
      LinearLayout linerReview, RatingBar svReviews, TextView tvComment, TextView tvCreateDate,
      TextView tvCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.iv06 = iv06;
    this.linerReview = linerReview;
    this.svReviews = svReviews;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvCustomerName = tvCustomerName;
  }

  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }

  @NonNull
  public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the review layout into root, attaching it only when attachToRoot is
    // true, and returns the binding for the new view.
    return ViewDataBinding.<ViewItemReviewBinding>inflateInternal(inflater, R.layout.view_item_review, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated on its own, and the caller must add
    // binding.getRoot() to a hierarchy.
    return ViewDataBinding.<ViewItemReviewBinding>inflateInternal(inflater, R.layout.view_item_review, null, false, component);
  }

  public static ViewItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the review layout, because the base bind
    // looks the binding up by that layout id.
    return (ViewItemReviewBinding)bind(component, view, R.layout.view_item_review);
  }
}
