/*
 * Declares the typed binding for the item_list_address layout. It exposes the delete and edit
 * containers and the default-address checkbox as fields, holds the bound ShippingAddressEntity,
 * and offers static inflate and bind factories. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource, and the overloads without a component
 * pass DataBindingUtil's default component. setAddress is abstract, so ItemListAddressBindingImpl
 * decides how a new address marks bindings dirty and schedules a rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingAddressEntity;

public abstract class ItemListAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDelete;

  @NonNull
  public final LinearLayout btEdit;

  @NonNull
  public final CheckBox cbDefault;

  /**
   * Bindable, so property changes can be reported under BR.address; the subclass writes it and
   * getAddress returns it unchanged, null until an address is set.
   */
  @Bindable
  protected ShippingAddressEntity mAddress;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected ItemListAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDelete, LinearLayout btEdit, CheckBox cbDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.cbDefault = cbDefault;
  }

  /**
   * Calling this does not touch the views directly; they change only when the rebind it schedules
   * runs.
   */
  public abstract void setAddress(@Nullable ShippingAddressEntity address);

  @Nullable
  public ShippingAddressEntity getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the normal LayoutInflater rules for
    // parent and attachment apply.
    return ViewDataBinding.<ItemListAddressBinding>inflateInternal(inflater, R.layout.item_list_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the returned root is unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemListAddressBinding>inflateInternal(inflater, R.layout.item_list_address, null, false, component);
  }

  public static ItemListAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_list_address.
    return (ItemListAddressBinding)bind(component, view, R.layout.item_list_address);
  }
}
