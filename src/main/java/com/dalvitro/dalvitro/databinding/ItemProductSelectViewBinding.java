/*
 * Exposes the views of the item_product_select_view layout as final fields alongside a nullable
 * ProductListViewModule, and provides static factories to inflate that layout or bind a view
 * already built from it. The short factories fetch DataBindingUtil's default component and
 * delegate to overloads that take one, which pass the layout id to ViewDataBinding. The binding
 * that comes back is a subclass that supplies the views through the protected constructor and
 * implements setProduct; getProduct returns whatever setProduct last stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemProductSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton ibLike;

  @NonNull
  public final ImageView imgSaleurl;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout linearAll;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvSale;

  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The base class uses _localFieldCount to size its tracking of observed objects; every view
   * field is final, so the views passed here must all belong to the one inflated layout.
   */
  protected ItemProductSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView imgSaleurl, ImageView imgView, ImageView ivProduct,
      RelativeLayout linearAll, SaleTextView saleText, TextView tvMaxPrice, TextView tvMinPrice,
      TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.imgSaleurl = imgSaleurl;
    this.imgView = imgView;
    this.ivProduct = ivProduct;
    this.linearAll = linearAll;
    this.saleText = saleText;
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
  public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component that DataBindingUtil holds globally, then delegates to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the parent is used only for layout parameters, and the new root is
    // not added to it.
    return ViewDataBinding.<ItemProductSelectViewBinding>inflateInternal(inflater, R.layout.item_product_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below with a null parent and no attachment, so the root view has no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductSelectViewBinding>inflateInternal(inflater, R.layout.item_product_select_view, null, false, component);
  }

  public static ItemProductSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_product_select_view layout, since the lookup uses that
    // layout id and the cast assumes the binding found matches.
    return (ItemProductSelectViewBinding)bind(component, view, R.layout.item_product_select_view);
  }
}
