/*
 * Exposes the views of the shop_item_classify layout as final fields that the constructor sets
 * once: a FlowLayout from the app's view package, two RelativeLayouts and a TextView. Instances
 * come from the static inflate methods, which create the layout, or from bind, which wraps a root
 * that already exists. The overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, and all of them finish in the base ViewDataBinding keyed by
 * R.layout.shop_item_classify.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.FlowLayout;

public abstract class ShopItemClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views they found in the tree in parameter order; rlTitle and relativeBack
   * share a type, so swapping them still compiles.
   */
  protected ShopItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, RelativeLayout relativeBack, RelativeLayout rlTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.relativeBack = relativeBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemClassifyBinding>inflateInternal(inflater, R.layout.shop_item_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopItemClassifyBinding>inflateInternal(inflater, R.layout.shop_item_classify, null, false, component);
  }

  public static ShopItemClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of shop_item_classify, the layout whose id is passed
    // to the base bind.
    return (ShopItemClassifyBinding)bind(component, view, R.layout.shop_item_classify);
  }
}
