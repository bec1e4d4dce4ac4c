/*
 * Declares typed view handles for the country list layout and the factory methods that create
 * them. The handles cover the search field, two current-value labels, the list and the side bar.
 * Every inflate overload resolves to R.layout.activity_countries through
 * ViewDataBinding.inflateInternal, and bind does the same for an existing view. The one include,
 * include01, is a nested toolbar binding that the constructor ties to this parent.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.SideBar;

public abstract class ActivityCountriesBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  /**
   * Nested binding for the included toolbar, exposed as a binding object rather than as a view.
   */
  @NonNull
  public final ViewNormalToolbarBinding include01;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrent01;

  protected ActivityCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, ViewNormalToolbarBinding include01, RecyclerView mRecyclerView,
      RelativeLayout relativeSearch, SideBar sideBar, TextView tvCurrent, TextView tvCurrent01) {
    // The Impl passes 1 here, the single observable slot for include01.
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.include01 = include01;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through the parent.
    setContainedBinding(this.include01);
    this.mRecyclerView = mRecyclerView;
    this.relativeSearch = relativeSearch;
    this.sideBar = sideBar;
    this.tvCurrent = tvCurrent;
    this.tvCurrent01 = tvCurrent01;
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, R.layout.activity_countries, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view gets no container layout params and is not attached.
    return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, R.layout.activity_countries, null, false, component);
  }

  public static ActivityCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by the activity_countries layout id.
    return (ActivityCountriesBinding)bind(component, view, R.layout.activity_countries);
  }
}
