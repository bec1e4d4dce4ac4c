/*
 * Holds the two LinearLayout handles of the view_search_history layout and offers static factories
 * that inflate that layout or attach to an existing view of it. Each factory passes the layout id
 * to the base class and casts the result. Overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class ViewSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClear;
  @NonNull
  public final LinearLayout llHistory;

  protected ViewSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout llClear, LinearLayout llHistory) {
    // The handles are final and come from the subclass's slot array, passed in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.llClear = llClear;
    this.llHistory = llHistory;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSearchHistoryBinding)inflateInternal(inflater, R.layout.view_search_history, root, attachToRoot, component);
  }
  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root carries no container layout params until it is added to one.
    return (ViewSearchHistoryBinding)inflateInternal(inflater, R.layout.view_search_history, null, false, component);
  }

  /**
   * The view must be the root of a view_search_history layout for the cast to hold.
   */
  public static ViewSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchHistoryBinding)bind(component, view, R.layout.view_search_history);
  }
}
