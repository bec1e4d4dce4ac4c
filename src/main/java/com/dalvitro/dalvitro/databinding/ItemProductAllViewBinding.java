/*
 * Holds the views of the item_product_all_view layout and a nullable ProductListViewModule, and
 * offers static factories that inflate that layout or attach to a view already built from it. Each
 * short factory supplies DataBindingUtil's default component and delegates to an overload that
 * takes one, which hands the layout id to ViewDataBinding. The binding that comes back is a
 * subclass that fills these final fields through the protected constructor and implements
 * setProduct, the one way the product is stored; getProduct only reads it back.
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

public abstract class ItemProductAllViewBinding extends ViewDataBinding {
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
   * _localFieldCount tells the base class how many observable objects it will track; the views are
   * assigned once and never replaced, so they must all come from the same inflated layout.
   */
  protected ItemProductAllViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemProductAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, so inflation picks up whatever component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not added to it.
    return ViewDataBinding.<ItemProductAllViewBinding>inflateInternal(inflater, R.layout.item_product_all_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which passes a null parent and no attachment, so the root
    // view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductAllViewBinding>inflateInternal(inflater, R.layout.item_product_all_view, null, false, component);
  }

  public static ItemProductAllViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductAllViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_product_all_view layout, because the lookup is keyed by
    // that layout id and the cast assumes the result matches.
    return (ItemProductAllViewBinding)bind(component, view, R.layout.item_product_all_view);
  }
}
