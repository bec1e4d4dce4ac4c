/*
 * Gives typed, final access to the two views of the shop_item_imgview layout, a RecyclerView and a
 * RelativeLayout, along with static ways to obtain a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.shop_item_imgview, while bind wraps a view tree
 * that was inflated earlier. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once, by the constructor a subclass
 * calls after it has found the views in the tree.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemImgviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The local field count goes straight to ViewDataBinding. Both views must already be found,
   * because the final fields cannot be filled in later.
   */
  protected ShopItemImgviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @NonNull
  public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, a non-null root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemImgviewBinding>inflateInternal(inflater, R.layout.shop_item_imgview, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root has no parent layout parameters until a
    // caller adds it to a container.
    return ViewDataBinding.<ShopItemImgviewBinding>inflateInternal(inflater, R.layout.shop_item_imgview, null, false, component);
  }

  public static ShopItemImgviewBinding bind(@NonNull View view) {
    // Expects a view whose tree came from this layout; the returned binding reuses that tree
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemImgviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemImgviewBinding)bind(component, view, R.layout.shop_item_imgview);
  }
}
