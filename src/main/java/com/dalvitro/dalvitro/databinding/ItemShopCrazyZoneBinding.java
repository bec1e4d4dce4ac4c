/*
 * Defines the abstract binding for the item_shop_crazy_zone layout, which exposes its two image
 * views and two text views as final fields. Every factory either inflates that layout or attaches
 * to a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the component-taking overloads, which give the layout id to
 * ViewDataBinding's inflateInternal or bind. Finding the views is left to
 * ItemShopCrazyZoneBindingImpl.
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

import com.dalvitro.dalvitro.R;

public abstract class ItemShopCrazyZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvProductName;

  /**
   * Keeps the view references a subclass has already found and passes _localFieldCount unchanged
   * to ViewDataBinding, which tracks that many observed fields.
   */
  protected ItemShopCrazyZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivType, TextView tvOff, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivType = ivType;
    this.tvOff = tvOff;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ItemShopCrazyZoneBinding>inflateInternal(inflater, R.layout.item_shop_crazy_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned binding's
    // root to a view hierarchy itself.
    return ViewDataBinding.<ItemShopCrazyZoneBinding>inflateInternal(inflater, R.layout.item_shop_crazy_zone, null, false, component);
  }

  public static ItemShopCrazyZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopCrazyZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_shop_crazy_zone inflation.
    return (ItemShopCrazyZoneBinding)bind(component, view, R.layout.item_shop_crazy_zone);
  }
}
