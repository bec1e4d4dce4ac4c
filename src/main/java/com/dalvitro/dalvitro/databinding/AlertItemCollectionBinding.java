/*
 * Base binding for the alert_item_collection layout. It keeps a typed reference to the time text
 * view and the bindable alertModule variable, whose setter the concrete subclass supplies. Callers
 * set the AlertBannerEntity through setAlertModule, and getAlertModule returns whatever was last
 * stored, possibly null. Static factories inflate the layout or bind an existing view, forwarding
 * DataBindingUtil's default component when none is given.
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
import com.garrivan.domain.entity.AlertBannerEntity;

public abstract class AlertItemCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AlertBannerEntity mAlertModule;

  protected AlertItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * Declared abstract so the subclass can store the value and, in the same call, mark the binding
   * dirty and schedule a rebind.
   */
  public abstract void setAlertModule(@Nullable AlertBannerEntity alertModule);

  @Nullable
  public AlertBannerEntity getAlertModule() {
    // Returns the stored reference without forcing pending bindings to run.
    return mAlertModule;
  }

  @NonNull
  public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertItemCollectionBinding>inflateInternal(inflater, R.layout.alert_item_collection, root, attachToRoot, component);
  }

  @NonNull
  public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertItemCollectionBinding>inflateInternal(inflater, R.layout.alert_item_collection, null, false, component);
  }

  public static AlertItemCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertItemCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertItemCollectionBinding)bind(component, view, R.layout.alert_item_collection);
  }
}
