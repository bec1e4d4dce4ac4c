/*
 * Offers only the static factories for the shop_item_none_view layout. The layout has no named
 * views, so callers reach its content through getRoot(). The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.shop_item_none_view, and bind adopts an existing
 * tree. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemNoneViewBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only hands the component, root and local field count to
   * ViewDataBinding.
   */
  protected ShopItemNoneViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False with a non-null root only borrows root's
    // layout parameters.
    return ViewDataBinding.<ShopItemNoneViewBinding>inflateInternal(inflater, R.layout.shop_item_none_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopItemNoneViewBinding>inflateInternal(inflater, R.layout.shop_item_none_view, null, false, component);
  }

  public static ShopItemNoneViewBinding bind(@NonNull View view) {
    // The view should come from this layout, since the binding is tied to
    // R.layout.shop_item_none_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemNoneViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemNoneViewBinding)bind(component, view, R.layout.shop_item_none_view);
  }
}
