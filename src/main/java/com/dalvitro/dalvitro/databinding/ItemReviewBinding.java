/*
 * Declares the abstract binding for the review row layout. It exposes the layout's views as final
 * fields, holds two bindable variables (url and comment) whose setters a subclass supplies, and
 * offers static factories. Each inflate and bind overload either passes DataBindingUtil's default
 * component or forwards to ViewDataBinding with R.layout.item_review, which selects the concrete
 * binding for that layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civCustomerHead;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final LinearLayout lineImgview;

  @NonNull
  public final RatingBar svReviews;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Backing field for the url variable; only the subclass setter writes it.
   */
  @Bindable
  protected String mUrl;

  /**
   * Comment whose fields are shown in the row; the subclass setter writes it and marks the row for
   * rebinding.
   */
  @Bindable
  protected CommentEntity mComment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from slots of the mapped bindings array.
   */
  protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civCustomerHead, ImageView img01, ImageView img02, ImageView img03,
      LinearLayout lineImgview, RatingBar svReviews, TextView tvComment, TextView tvCreateDate,
      TextView tvCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCustomerHead = civCustomerHead;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.lineImgview = lineImgview;
    this.svReviews = svReviews;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvCustomerName = tvCustomerName;
  }

  /**
   * The subclass decides whether storing a url schedules a rebind.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }

  /**
   * Inflates item_review under root; with attachToRoot true the new view is also added to root.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
  }

  /**
   * For a view already inflated from item_review; the default component is used.
   */
  public static ItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_review.
    return (ItemReviewBinding)bind(component, view, R.layout.item_review);
  }
}
