/*
 * Gives typed access to the fragment_orderlist views: a LinearLayout and TextView named for a
 * review alert, a SwipeRefreshLayout, and a RecyclerView of orders, plus static factories that
 * inflate or bind the layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on. The deprecated overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_orderlist, and
 * FragmentOrderlistBindingImpl locates the views and calls the protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;

public abstract class FragmentOrderlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReviewAlert;

  @NonNull
  public final RecyclerView rcvOrders;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvReviewAlert;

  /**
   * Assigns each view to its final field in parameter order; FragmentOrderlistBindingImpl passes 0
   * as _localFieldCount because the layout observes no fields.
   */
  protected FragmentOrderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReviewAlert, RecyclerView rcvOrders, SwipeRefreshLayout srl,
      TextView tvReviewAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReviewAlert = llReviewAlert;
    this.rcvOrders = rcvOrders;
    this.srl = srl;
    this.tvReviewAlert = tvReviewAlert;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false uses root, which may be null, only for
   * layout parameters.
   */
  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderlistBinding>inflateInternal(inflater, R.layout.fragment_orderlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result has no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderlistBinding>inflateInternal(inflater, R.layout.fragment_orderlist, null, false, component);
  }

  /**
   * Expects the root of an existing fragment_orderlist hierarchy and returns the binding for it,
   * cast to this type.
   */
  public static FragmentOrderlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderlistBinding)bind(component, view, R.layout.fragment_orderlist);
  }
}
