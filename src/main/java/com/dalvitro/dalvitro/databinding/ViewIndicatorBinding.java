/*
 * Binding type for the view_indicator layout, which has no view fields and no variables. Its
 * static methods only inflate that layout or wrap a view that already exists, and the data binding
 * library constructs the concrete binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ViewIndicatorBinding extends ViewDataBinding {

  /**
   * _localFieldCount is passed through unchanged; the concrete binding passes zero.
   */
  protected ViewIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters and becomes the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, null, false, component);
  }

  /**
   * The cast succeeds only for a view inflated from view_indicator.
   */
  public static ViewIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewIndicatorBinding)bind(component, view, R.layout.view_indicator);
  }
}
