/*
 * Gives typed access to the product image, rating bar, product name text and Ratings view of the
 * view_all_review_head layout, and offers static ways to obtain it. The component-less inflate and
 * bind overloads fetch the default binding component and delegate to deprecated overloads. Those
 * overloads pass R.layout.view_all_review_head to ViewDataBinding, either to inflate a new view
 * tree or to bind one that already exists.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.Ratings;

public abstract class ViewAllReviewHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RatingBar svRating;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final Ratings vRatings;

  /**
   * Only assigns the four views that the concrete subclass located; the super call records the
   * component, the root and the observed field count.
   */
  protected ViewAllReviewHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImage, RatingBar svRating, TextView tvProductName, Ratings vRatings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.svRating = svRating;
    this.tvProductName = tvProductName;
    this.vRatings = vRatings;
  }

  @NonNull
  public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the returned binding
    // to this type.
    return ViewDataBinding.<ViewAllReviewHeadBinding>inflateInternal(inflater, R.layout.view_all_review_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: a null root and attachToRoot false leave the root element's
    // layout parameters unresolved.
    return ViewDataBinding.<ViewAllReviewHeadBinding>inflateInternal(inflater, R.layout.view_all_review_head, null, false, component);
  }

  public static ViewAllReviewHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAllReviewHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of a view_all_review_head layout.
    return (ViewAllReviewHeadBinding)bind(component, view, R.layout.view_all_review_head);
  }
}
