/*
 * Exposes the views of the shop_item_card layout as four typed final fields that the constructor
 * sets once. A caller gets an instance by inflating the layout with a static inflate method or by
 * wrapping an already inflated root with bind. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component. Every path ends in the base
 * ViewDataBinding, which builds the binding registered for R.layout.shop_item_card.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by subclasses, which pass views already located in the inflated tree;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ShopItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBest, RecyclerView rcvProduct, TextView rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBest = ivBest;
    this.rcvProduct = rcvProduct;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemCardBinding>inflateInternal(inflater, R.layout.shop_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ShopItemCardBinding>inflateInternal(inflater, R.layout.shop_item_card, null, false, component);
  }

  public static ShopItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemCardBinding)bind(component, view, R.layout.shop_item_card);
  }
}
