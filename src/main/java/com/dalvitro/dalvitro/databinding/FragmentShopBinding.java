/*
 * Exposes the views of the fragment_shop layout as typed fields, and supplies static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_shop. A subclass fills the three fields through the protected
 * constructor.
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

public abstract class FragmentShopBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, not a plain view; the constructor links it to this
   * binding as a contained child.
   */
  @NonNull
  public final ToolbarVoteBinding includeToolbar;

  @NonNull
  public final RecyclerView rcvShop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarVoteBinding includeToolbar, RecyclerView rcvShop, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registering the include as contained right after assigning it makes this binding its
    // container, so the child belongs to this parent.
    setContainedBinding(this.includeToolbar);
    this.rcvShop = rcvShop;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the new view tree is returned unattached, and no
    // parent layout params are applied to it.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_shop layout.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
