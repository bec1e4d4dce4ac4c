/*
 * Declares the public views and the bindable product for the item_product_view_home layout, and
 * leaves setProduct abstract for a concrete binding. The static inflate and bind methods pass this
 * layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class ItemProductViewHomeBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton ibLike;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivMuticolor;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final RelativeLayout linearAll;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvSale;

  /**
   * Held here so getProduct can return it. setProduct is abstract and stores nothing in this
   * class.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The views arrive already looked up and are stored as given. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemProductViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView imgView, ImageView ivBuy, ImageView ivFree, ImageView ivMuticolor,
      ImageView ivProduct, ImageView ivPromotion, RelativeLayout linearAll, LinearLayout llPrice,
      SaleTextView saleText, TextView tvCombinatorialTitle, TextView tvMaxPrice, TextView tvMinPrice,
      TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.imgView = imgView;
    this.ivBuy = ivBuy;
    this.ivFree = ivFree;
    this.ivMuticolor = ivMuticolor;
    this.ivProduct = ivProduct;
    this.ivPromotion = ivPromotion;
    this.linearAll = linearAll;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvSale = tvSale;
  }

  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked, so item_product_view_home must resolve to a binding of this type.
    return ViewDataBinding.<ItemProductViewHomeBinding>inflateInternal(inflater, R.layout.item_product_view_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the view is inflated without parent layout
    // parameters and is left unattached.
    return ViewDataBinding.<ItemProductViewHomeBinding>inflateInternal(inflater, R.layout.item_product_view_home, null, false, component);
  }

  public static ItemProductViewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductViewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_product_view_home. The cast throws
    // ClassCastException if that binding is of another type.
    return (ItemProductViewHomeBinding)bind(component, view, R.layout.item_product_view_home);
  }
}
