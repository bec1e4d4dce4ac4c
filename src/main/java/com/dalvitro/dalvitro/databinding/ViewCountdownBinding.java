/*
 * Gives typed access to the single ClockView of the view_countdown layout and offers static ways
 * to obtain it. The inflate and bind overloads without a component look up the default binding
 * component and forward to deprecated overloads. Those overloads pass R.layout.view_countdown to
 * ViewDataBinding.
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
import com.dalvitro.dalvitro.view.customview.ClockView;

public abstract class ViewCountdownBinding extends ViewDataBinding {
  @NonNull
  public final ClockView cvSale;

  /**
   * Stores only the clock view found by the subclass; the super call keeps the component, the root
   * and the observed field count.
   */
  protected ViewCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClockView cvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSale = cvSale;
  }

  @NonNull
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the result to this
    // type.
    return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, null, false, component);
  }

  public static ViewCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of a view_countdown layout.
    return (ViewCountdownBinding)bind(component, view, R.layout.view_countdown);
  }
}
