/*
 * Abstract binding for the shop_item_home_title layout, whose only exposed view is a TabLayout.
 * The static inflate and bind overloads supply the default binding component when none is given.
 * They then let ViewDataBinding create the concrete binding for this layout id.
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
import com.google.android.material.tabs.TabLayout;

public abstract class ShopItemHomeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabProduct;

  /**
   * The tab layout is set once here and the field is final.
   */
  protected ShopItemHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabProduct = tabProduct;
  }

  @NonNull
  public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout parameters.
    return ViewDataBinding.<ShopItemHomeTitleBinding>inflateInternal(inflater, R.layout.shop_item_home_title, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is not attached and gets no container layout parameters.
    return ViewDataBinding.<ShopItemHomeTitleBinding>inflateInternal(inflater, R.layout.shop_item_home_title, null, false, component);
  }

  public static ShopItemHomeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemHomeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a shop_item_home_title layout.
    return (ShopItemHomeTitleBinding)bind(component, view, R.layout.shop_item_home_title);
  }
}
