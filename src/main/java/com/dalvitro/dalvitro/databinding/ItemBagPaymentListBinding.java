/*
 * Holds the two LinearLayout references of the item_bag_payment_list layout, which binds no
 * variables. The static inflate and bind overloads pass that layout id to ViewDataBinding, with
 * the default DataBindingComponent when none is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemBagPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPayHolder;

  @NonNull
  public final LinearLayout llPayment;

  protected ItemBagPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPayHolder, LinearLayout llPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPayHolder = llPayHolder;
    this.llPayment = llPayment;
  }

  @NonNull
  public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagPaymentListBinding>inflateInternal(inflater, R.layout.item_bag_payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagPaymentListBinding>inflateInternal(inflater, R.layout.item_bag_payment_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_bag_payment_list instead of inflating a new one.
   */
  public static ItemBagPaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBagPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBagPaymentListBinding)bind(component, view, R.layout.item_bag_payment_list);
  }
}
