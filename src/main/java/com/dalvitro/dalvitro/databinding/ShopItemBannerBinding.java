/*
 * Exposes the single AutoScrollViewPager of the shop_item_banner layout, plus static helpers that
 * inflate that layout or bind an existing view to it. The overloads without a component argument
 * pass the default component from DataBindingUtil.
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
import com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager;

public abstract class ShopItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * vpBanner is the only view field, and the subclass supplies it.
   */
  protected ShopItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemBannerBinding>inflateInternal(inflater, R.layout.shop_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ShopItemBannerBinding>inflateInternal(inflater, R.layout.shop_item_banner, null, false, component);
  }

  public static ShopItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to shop_item_banner.
    return (ShopItemBannerBinding)bind(component, view, R.layout.shop_item_banner);
  }
}
