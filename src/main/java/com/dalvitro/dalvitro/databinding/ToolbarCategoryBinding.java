/*
 * Gives typed access to the search button and NotificationView of the toolbar_category layout and
 * creates a binding for it. The constructor stores both views once in final fields, and only the
 * concrete subclass calls it. inflate creates fresh views from toolbar_category, while bind wraps
 * views already built from it. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

public abstract class ToolbarCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final NotificationView notificationView;

  protected ToolbarCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibSearch, NotificationView notificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSearch = ibSearch;
    this.notificationView = notificationView;
  }

  @NonNull
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component only matters when the layout's bindings rely on binding adapters that need a
    // component instance.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCategoryBinding>inflateInternal(inflater, R.layout.toolbar_category, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarCategoryBinding>inflateInternal(inflater, R.layout.toolbar_category, null, false, component);
  }

  public static ToolbarCategoryBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarCategoryBinding)bind(component, view, R.layout.toolbar_category);
  }
}
