/*
 * Gives typed access to the five views with ids in the toolbar_home layout: two NotificationView
 * instances, a search ImageButton and two ImageViews. The constructor stores them once in final
 * fields, and the concrete subclass supplies them. The inflate overloads create the layout's
 * views, and the bind overloads wrap views built from it. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating to those that carry the toolbar_home id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

public abstract class ToolbarHomeBinding extends ViewDataBinding {
  /**
   * Holds the NotificationView with id ib_bag, which is a separate instance from notificationView.
   */
  @NonNull
  public final NotificationView ibBag;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final NotificationView notificationView;

  /**
   * Two pairs of parameters share a type, the NotificationViews and the ImageViews, so a swapped
   * order in the subclass call would still compile but bind the wrong views to these fields.
   */
  protected ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotificationView ibBag, ImageButton ibSearch, ImageView ivLike, ImageView ivMenu,
      NotificationView notificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBag = ibBag;
    this.ibSearch = ibSearch;
    this.ivLike = ivLike;
    this.ivMenu = ivMenu;
    this.notificationView = notificationView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, null, false, component);
  }

  public static ToolbarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarHomeBinding)bind(component, view, R.layout.toolbar_home);
  }
}
