/*
 * Typed binding for item_shipping_method that exposes the selection checkbox and holds the
 * ShippingMethodEntity being shown. Static inflate overloads inflate that layout through
 * ViewDataBinding, and bind wraps an existing view. The overloads without a component argument use
 * DataBindingUtil's default. setMethod is abstract, so ItemShippingMethodBindingImpl decides how a
 * new method schedules a rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingMethodEntity;

public abstract class ItemShippingMethodBinding extends ViewDataBinding {
  /**
   * No binding expression writes this checkbox, so its checked state is left to the code that
   * holds the binding.
   */
  @NonNull
  public final CheckBox cbSelect;

  /**
   * Bound shipping method; it stays null until setMethod is called.
   */
  @Bindable
  protected ShippingMethodEntity mMethod;

  protected ItemShippingMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
  }

  /**
   * The views pick up the new method only when the rebind scheduled by the implementation runs.
   */
  public abstract void setMethod(@Nullable ShippingMethodEntity method);

  @Nullable
  public ShippingMethodEntity getMethod() {
    return mMethod;
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so standard LayoutInflater attachment rules
    // apply.
    return ViewDataBinding.<ItemShippingMethodBinding>inflateInternal(inflater, R.layout.item_shipping_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<ItemShippingMethodBinding>inflateInternal(inflater, R.layout.item_shipping_method, null, false, component);
  }

  public static ItemShippingMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShippingMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_shipping_method.
    return (ItemShippingMethodBinding)bind(component, view, R.layout.item_shipping_method);
  }
}
