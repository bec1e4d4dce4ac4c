/*
 * Exposes the two views with ids in the shop_item_viewflipper layout, marqueeView and tvTitle, and
 * provides the ways to get a binding for that layout. inflate creates new views from the layout,
 * and bind attaches to views already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() through to the overload that takes one. The deprecated
 * overloads are the three places that supply the layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemViewflipperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout marqueeView;

  @NonNull
  public final TextView tvTitle;

  protected ShopItemViewflipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout marqueeView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater apply the parent's layout params
    // to the new root without adding the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemViewflipperBinding>inflateInternal(inflater, R.layout.shop_item_viewflipper, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopItemViewflipperBinding>inflateInternal(inflater, R.layout.shop_item_viewflipper, null, false, component);
  }

  public static ShopItemViewflipperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemViewflipperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library builds the binding tied to shop_item_viewflipper, and
    // the general result is cast back to this type.
    return (ShopItemViewflipperBinding)bind(component, view, R.layout.shop_item_viewflipper);
  }
}
