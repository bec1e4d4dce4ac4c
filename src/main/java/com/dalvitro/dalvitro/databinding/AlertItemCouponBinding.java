/*
 * Typed handle for the alert_item_coupon layout. It exposes two TextViews and an AlertCouponEntity
 * variable. The static inflate methods create the view tree and its binding together, while the
 * bind methods attach a binding to a view that already exists. Callers inflate or bind first, then
 * call setAlertModule, and the concrete subclass pushes the entity's text into the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.AlertCouponEntity;

/**
 * Abstract, so the concrete subclass that the data binding runtime creates for
 * R.layout.alert_item_coupon supplies setAlertModule and the rebinding logic.
 */
public abstract class AlertItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRange;

  @Bindable
  protected AlertCouponEntity mAlertModule;

  /**
   * View references arrive already resolved from the layout tree; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected AlertItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvTimeRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTimeRange = tvTimeRange;
  }

  public abstract void setAlertModule(@Nullable AlertCouponEntity alertModule);

  @Nullable
  public AlertCouponEntity getAlertModule() {
    return mAlertModule;
  }

  @NonNull
  public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which is null unless one was
    // installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.alert_item_coupon into root, attaching only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<AlertItemCouponBinding>inflateInternal(inflater, R.layout.alert_item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is created detached and gets no parent layout
    // params.
    return ViewDataBinding.<AlertItemCouponBinding>inflateInternal(inflater, R.layout.alert_item_coupon, null, false, component);
  }

  public static AlertItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.alert_item_coupon on an already inflated view; the cast
    // holds because that layout id selects this binding type.
    return (AlertItemCouponBinding)bind(component, view, R.layout.alert_item_coupon);
  }
}
