/*
 * Exposes the views of the shop_item_edit_picks layout as final fields that the constructor sets
 * once: a RelativeLayout, a RecyclerView and three TextViews. The static inflate methods create
 * the layout from R.layout.shop_item_edit_picks, and bind wraps a root that is already inflated.
 * The overloads without a component pass DataBindingUtil's default one to their deprecated
 * counterparts, which hand the work to the base ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemEditPicksBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llEditor;

  @NonNull
  public final RecyclerView rcvPicks;

  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvEditor02;

  /**
   * Parameters run in field-name order, not layout order; rlTitle, tvEditor and tvEditor02 are all
   * TextViews, so a swap between them still compiles.
   */
  protected ShopItemEditPicksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llEditor, RecyclerView rcvPicks, TextView rlTitle, TextView tvEditor,
      TextView tvEditor02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEditor = llEditor;
    this.rcvPicks = rcvPicks;
    this.rlTitle = rlTitle;
    this.tvEditor = tvEditor;
    this.tvEditor02 = tvEditor02;
  }

  @NonNull
  public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, LayoutInflater uses it for layout params and adds the inflated view to
    // it only when attachToRoot is true.
    return ViewDataBinding.<ShopItemEditPicksBinding>inflateInternal(inflater, R.layout.shop_item_edit_picks, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopItemEditPicksBinding>inflateInternal(inflater, R.layout.shop_item_edit_picks, null, false, component);
  }

  public static ShopItemEditPicksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemEditPicksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemEditPicksBinding)bind(component, view, R.layout.shop_item_edit_picks);
  }
}
