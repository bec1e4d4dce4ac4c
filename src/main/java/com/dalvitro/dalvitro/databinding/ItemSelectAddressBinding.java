/*
 * Declares the typed view holder for the item_select_address layout: three LinearLayouts, a
 * CheckBox and a plain View as public final fields, plus one bindable ShippingAddressEntity with
 * an abstract setter and a getter. Instances come from inflate or bind. These all resolve through
 * ViewDataBinding with R.layout.item_select_address, and use DataBindingUtil.getDefaultComponent()
 * when no component is given. Pushing the address into the views is left to the subclass.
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

public abstract class ItemSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDelete;

  @NonNull
  public final LinearLayout btEdit;

  @NonNull
  public final CheckBox ctvAddress;

  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final View view;

  /**
   * Returned by getAddress; null until a setter assigns it. The views then show whatever the
   * subclass derives from a null address.
   */
  @Bindable
  protected ShippingAddressEntity mAddress;

  /**
   * The five views are assigned in parameter order, so callers must pass them in exactly this
   * order: btDelete, btEdit, ctvAddress, linearSelect, view.
   */
  protected ItemSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDelete, LinearLayout btEdit, CheckBox ctvAddress, LinearLayout linearSelect,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.ctvAddress = ctvAddress;
    this.linearSelect = linearSelect;
    this.view = view;
  }

  public abstract void setAddress(@Nullable ShippingAddressEntity address);

  @Nullable
  public ShippingAddressEntity getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view itself.
    return ViewDataBinding.<ItemSelectAddressBinding>inflateInternal(inflater, R.layout.item_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ItemSelectAddressBinding>inflateInternal(inflater, R.layout.item_select_address, null, false, component);
  }

  public static ItemSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding build the matching binding for an existing view; the
    // result is cast to this type.
    return (ItemSelectAddressBinding)bind(component, view, R.layout.item_select_address);
  }
}
