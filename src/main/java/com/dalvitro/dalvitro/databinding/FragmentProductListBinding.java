/*
 * Gives typed access to the fragment_product_list views: a RecyclerView held as rcvFilter, a
 * LoadMoreRecyclerView held as rcvProductList and a SwipeRefreshLayout held as srl. It also
 * supplies static factories to inflate or bind the layout. The factories without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_product_list.
 * FragmentProductListBindingImpl locates the views and calls the protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final LoadMoreRecyclerView rcvProductList;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Each of the three views is stored as given; FragmentProductListBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvFilter, LoadMoreRecyclerView rcvProductList, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvFilter = rcvFilter;
    this.rcvProductList = rcvProductList;
    this.srl = srl;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent, so the result is not attached to any ViewGroup.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an inflated fragment_product_list hierarchy, and the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
