/*
 * Exposes the orders screen's included toolbar binding, order spinner, tab layout and view pager,
 * and provides the static inflate and bind factories for activity_orders. Unlike the plain view
 * fields, includeToolbar is itself a binding, so the constructor registers it as contained by this
 * one. Each non-deprecated factory forwards DataBindingUtil's default component to a deprecated
 * overload that calls ViewDataBinding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  /**
   * This field holds the binding object of an included layout, not a view; that layout's views are
   * reached through its own fields.
   */
  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final Spinner spinnerOrder;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpOrders;

  protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNormalToolbarBinding includeToolbar, Spinner spinnerOrder, TabLayout tabOrder,
      ViewPager vpOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Must run after the field is assigned, because it is handed this.includeToolbar. It marks the
    // included binding as owned by this one.
    setContainedBinding(this.includeToolbar);
    this.spinnerOrder = spinnerOrder;
    this.tabOrder = tabOrder;
    this.vpOrders = vpOrders;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, null, false, component);
  }

  public static ActivityOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrdersBinding)bind(component, view, R.layout.activity_orders);
  }
}
