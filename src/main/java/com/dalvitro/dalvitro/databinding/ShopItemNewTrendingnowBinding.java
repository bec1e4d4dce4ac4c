/*
 * Exposes the four views of the shop_item_new_trendingnow layout through public final fields: an
 * ImageView, a DiscreteScrollView and two TextViews. Static factories create the binding. Fields
 * and factories mirror ShopItemNewArrivalBinding, but each inflate and bind call passes
 * R.layout.shop_item_new_trendingnow, so a binding made here only fits a tree from that layout.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ShopItemNewTrendingnowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final DiscreteScrollView rcvProduct;

  /**
   * rlTitle has the same TextView type as tvTitle here.
   */
  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order. Both TextView arguments share a type, so swapping them in a
   * subclass compiles but binds the wrong views.
   */
  protected ShopItemNewTrendingnowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBest, DiscreteScrollView rcvProduct, TextView rlTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBest = ivBest;
    this.rcvProduct = rcvProduct;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for the layout parameters
    // of the new view.
    return ViewDataBinding.<ShopItemNewTrendingnowBinding>inflateInternal(inflater, R.layout.shop_item_new_trendingnow, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopItemNewTrendingnowBinding>inflateInternal(inflater, R.layout.shop_item_new_trendingnow, null, false, component);
  }

  public static ShopItemNewTrendingnowBinding bind(@NonNull View view) {
    // Adopts an existing tree from this layout instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemNewTrendingnowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemNewTrendingnowBinding)bind(component, view, R.layout.shop_item_new_trendingnow);
  }
}
