/*
 * Declares the view fields of the shop_collection_v2 layout, plus static helpers that inflate that
 * layout or bind an existing view to it. Every helper ends in inflateInternal or bind with that
 * same layout. The overloads without a component argument pass the default component from
 * DataBindingUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ShopCollectionV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RelativeLayout linearBack;

  @NonNull
  public final DiscreteScrollView rcvProduct;

  @NonNull
  public final RelativeLayout relative01;

  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views handed over by the subclass; the fields are final, so the set of views is
   * fixed for the binding's lifetime.
   */
  protected ShopCollectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlash, RelativeLayout linearBack, DiscreteScrollView rcvProduct,
      RelativeLayout relative01, TextView rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlash = ivFlash;
    this.linearBack = linearBack;
    this.rcvProduct = rcvProduct;
    this.relative01 = relative01;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for it, typed to this class.
    return ViewDataBinding.<ShopCollectionV2Binding>inflateInternal(inflater, R.layout.shop_collection_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root gets no layout params from
    // a parent.
    return ViewDataBinding.<ShopCollectionV2Binding>inflateInternal(inflater, R.layout.shop_collection_v2, null, false, component);
  }

  public static ShopCollectionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCollectionV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a shop_collection_v2 layout; the cast assumes the
    // binding found for it has this type.
    return (ShopCollectionV2Binding)bind(component, view, R.layout.shop_collection_v2);
  }
}
