/*
 * Gives typed access to the views of the shop_item_pre_order layout and creates or attaches a
 * binding for it. The inflate overloads turn the layout resource into views and return the binding
 * built over them, while the bind overloads wrap a view tree that already exists. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and hands off to the
 * overload that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the four view fields are set once by the
 * constructor from the concrete subclass.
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

public abstract class ShopItemPreOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBest;

  /**
   * Holds the TextView found under the id ll_early_bird, which is a different view from the one
   * under tv_early_bird.
   */
  @NonNull
  public final TextView llEarlyBird;

  @NonNull
  public final RecyclerView rcvPreOrder;

  @NonNull
  public final TextView tvEarlyBird;

  protected ShopItemPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBest, TextView llEarlyBird, RecyclerView rcvPreOrder, TextView tvEarlyBird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBest = ivBest;
    this.llEarlyBird = llEarlyBird;
    this.rcvPreOrder = rcvPreOrder;
    this.tvEarlyBird = tvEarlyBird;
  }

  @NonNull
  public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemPreOrderBinding>inflateInternal(inflater, R.layout.shop_item_pre_order, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params from a parent are not
    // resolved and the view is left unattached, so the caller must add it to a container itself.
    return ViewDataBinding.<ShopItemPreOrderBinding>inflateInternal(inflater, R.layout.shop_item_pre_order, null, false, component);
  }

  public static ShopItemPreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemPreOrderBinding)bind(component, view, R.layout.shop_item_pre_order);
  }
}
