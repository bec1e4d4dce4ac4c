/*
 * Typed binding for item_shop_collection that holds one CollectionEntity under the property named
 * colletion and exposes no view fields. Static inflate overloads inflate the layout through
 * ViewDataBinding, and bind attaches to an existing view. The overloads without a component pass
 * DataBindingUtil's default. setColletion is abstract and is implemented by
 * ItemShopCollectionBindingImpl.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CollectionEntity;

public abstract class ItemShopCollectionBinding extends ViewDataBinding {
  /**
   * Returned by getColletion; it is null until setColletion runs.
   */
  @Bindable
  protected CollectionEntity mColletion;

  /**
   * No views are passed up, so callers reach only the root and the bound collection.
   */
  protected ItemShopCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The views update only when the rebind scheduled by the implementation runs.
   */
  public abstract void setColletion(@Nullable CollectionEntity colletion);

  @Nullable
  public CollectionEntity getColletion() {
    return mColletion;
  }

  @NonNull
  public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag reach the inflater unchanged.
    return ViewDataBinding.<ItemShopCollectionBinding>inflateInternal(inflater, R.layout.item_shop_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ItemShopCollectionBinding>inflateInternal(inflater, R.layout.item_shop_collection, null, false, component);
  }

  public static ItemShopCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_shop_collection.
    return (ItemShopCollectionBinding)bind(component, view, R.layout.item_shop_collection);
  }
}
