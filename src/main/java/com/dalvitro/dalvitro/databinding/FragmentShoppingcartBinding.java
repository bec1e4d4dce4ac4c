/*
 * Exposes the eleven id'd views of the fragment_shoppingcart layout as typed fields, and offers
 * static inflate and bind factories. The factories route through the default-component overloads
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_shoppingcart.
 * The class holds no bindable variables, only view references that a subclass supplies once
 * through the constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;

public abstract class FragmentShoppingcartBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheckOut;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btMove;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rcvBag;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTotal;

  /**
   * Assigns each view from its parameter. Several parameters share a type (three Buttons, two
   * LinearLayouts, two TextViews), so a caller that swaps two of them still compiles but gets
   * wrong fields, and the argument order must match exactly.
   */
  protected FragmentShoppingcartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCheckOut, Button btDelete, Button btMove, CheckBox cbAll,
      ImageButton ibBack, LinearLayout llBottom, LinearLayout llEdit, RecyclerView rcvBag,
      SwipeRefreshLayout srl, TextView tvEdit, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckOut = btCheckOut;
    this.btDelete = btDelete;
    this.btMove = btMove;
    this.cbAll = cbAll;
    this.ibBack = ibBack;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.rcvBag = rcvBag;
    this.srl = srl;
    this.tvEdit = tvEdit;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingcartBinding>inflateInternal(inflater, R.layout.fragment_shoppingcart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached.
    return ViewDataBinding.<FragmentShoppingcartBinding>inflateInternal(inflater, R.layout.fragment_shoppingcart, null, false, component);
  }

  public static FragmentShoppingcartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingcartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of a fragment_shoppingcart layout.
    return (FragmentShoppingcartBinding)bind(component, view, R.layout.fragment_shoppingcart);
  }
}
