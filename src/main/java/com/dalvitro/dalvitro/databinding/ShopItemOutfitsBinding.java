/*
 * Holds the three views of the shop_item_outfits layout as public final fields: an ImageView, a
 * RelativeLayout and a TextView. Static factories create the binding: each inflate overload calls
 * ViewDataBinding.inflateInternal with R.layout.shop_item_outfits, and bind adopts an inflated
 * tree. Overloads without a component take DataBindingUtil.getDefaultComponent().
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

public abstract class ShopItemOutfitsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOutfits;

  /**
   * This field has the same name and type as the RelativeLayout in ShopItemImgviewBinding, unlike
   * the TextView rlTitle of the new-arrival and trending-now bindings.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views arrive in field order: imgOutfits, rlTitle, tvTitle. A subclass must pass them
   * in that order.
   */
  protected ShopItemOutfitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOutfits, RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOutfits = imgOutfits;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemOutfitsBinding>inflateInternal(inflater, R.layout.shop_item_outfits, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no parent layout parameters.
    return ViewDataBinding.<ShopItemOutfitsBinding>inflateInternal(inflater, R.layout.shop_item_outfits, null, false, component);
  }

  public static ShopItemOutfitsBinding bind(@NonNull View view) {
    // Uses the default component and an existing tree from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemOutfitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemOutfitsBinding)bind(component, view, R.layout.shop_item_outfits);
  }
}
