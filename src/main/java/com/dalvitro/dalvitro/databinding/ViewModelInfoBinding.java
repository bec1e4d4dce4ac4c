/*
 * Exposes the single text view of the model info layout, together with static entry points that
 * inflate that layout or attach to an existing view of it. The layout has no bound variables, so
 * after inflate or bind a caller writes tvModel directly. Each overload that takes no component
 * fills in DataBindingUtil's default one before delegating to the ViewDataBinding base.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ViewModelInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvModel;

  protected ViewModelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvModel = tvModel;
  }

  @NonNull
  public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the model info layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewModelInfoBinding>inflateInternal(inflater, R.layout.view_model_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view into a hierarchy.
    return ViewDataBinding.<ViewModelInfoBinding>inflateInternal(inflater, R.layout.view_model_info, null, false, component);
  }

  public static ViewModelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the model info layout.
    return (ViewModelInfoBinding)bind(component, view, R.layout.view_model_info);
  }
}
