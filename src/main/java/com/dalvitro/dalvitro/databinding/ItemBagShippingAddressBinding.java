/*
 * Exposes two RelativeLayouts from the item_bag_shipping_address layout and holds one bindable
 * ShippingAddressEntity variable. A subclass must implement setAddress. Static inflate and bind
 * factories route through the default-component overloads to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_bag_shipping_address.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingAddressEntity;

public abstract class ItemBagShippingAddressBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once in the constructor.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAddressAdd;

  @Bindable
  protected ShippingAddressEntity mAddress;

  protected ItemBagShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlAddress, RelativeLayout rlAddressAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAddress = rlAddress;
    this.rlAddressAdd = rlAddressAdd;
  }

  /**
   * Each subclass supplies the setter that stores the address and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setAddress(@Nullable ShippingAddressEntity address);

  @Nullable
  public ShippingAddressEntity getAddress() {
    // Returns the field as it stands, so the result is null before any address is assigned.
    return mAddress;
  }

  @NonNull
  public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagShippingAddressBinding>inflateInternal(inflater, R.layout.item_bag_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated tree detached.
    return ViewDataBinding.<ItemBagShippingAddressBinding>inflateInternal(inflater, R.layout.item_bag_shipping_address, null, false, component);
  }

  public static ItemBagShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of an item_bag_shipping_address layout.
    return (ItemBagShippingAddressBinding)bind(component, view, R.layout.item_bag_shipping_address);
  }
}
