/*
 * Typed handle for the fragment_category layout. It exposes a ListView, a RecyclerView and a
 * nested ToolbarCategoryBinding for the included toolbar. The binding has no variables, so callers
 * use it only to reach views. The inflate and bind methods produce the concrete subclass, which
 * forwards invalidation and the lifecycle owner to the nested binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Abstract, so the concrete subclass for R.layout.fragment_category supplies the flag handling and
 * the forwarding to the nested toolbar binding.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  /**
   * The binding of the included toolbar layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarCategoryBinding includeToolbar;

  @NonNull
  public final ListView lvMainCategory;

  @NonNull
  public final RecyclerView rcvCategory;

  /**
   * All references arrive already resolved; _localFieldCount covers the nested binding.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCategoryBinding includeToolbar, ListView lvMainCategory, RecyclerView rcvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registering the nested binding as contained routes its rebind requests through this binding
    // instead of letting it schedule them alone.
    setContainedBinding(this.includeToolbar);
    this.lvMainCategory = lvMainCategory;
    this.rcvCategory = rcvCategory;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_category, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view with no parent layout params.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.fragment_category selects this binding type.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
