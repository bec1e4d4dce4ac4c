/*
 * Declares the abstract binding for the item_product_view layout. It holds public final references
 * to the item's views and the bindable product view-model, and offers static factories that either
 * inflate the layout or bind a view that is already inflated. Subclasses supply setProduct and the
 * logic that copies product values into the views. Callers obtain a binding through inflate or
 * bind, then pass it a product.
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
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductViewBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton ibLike;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivMuticolor;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final RatingBar svRating;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * A subclass's setProduct writes this field and getProduct reads it back; it stays null until a
   * product is set.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored exactly as they are passed in.
   */
  protected ItemProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView ivBuy, ImageView ivMuticolor, ImageView ivProduct,
      ImageView ivPromotion, LinearLayout llPrice, SaleTextView saleText, RatingBar svRating,
      TextView tvCombinatorialTitle, TextView tvMaxPrice, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.ivBuy = ivBuy;
    this.ivMuticolor = ivMuticolor;
    this.ivProduct = ivProduct;
    this.ivPromotion = ivPromotion;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.svRating = svRating;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  public abstract void setProduct(@Nullable ProductListViewModule Product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.item_product_view, whichever overload is called.
    return ViewDataBinding.<ItemProductViewBinding>inflateInternal(inflater, R.layout.item_product_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ItemProductViewBinding>inflateInternal(inflater, R.layout.item_product_view, null, false, component);
  }

  public static ItemProductViewBinding bind(@NonNull View view) {
    // Use this overload for a view that was already inflated from item_product_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this type.
    return (ItemProductViewBinding)bind(component, view, R.layout.item_product_view);
  }
}
