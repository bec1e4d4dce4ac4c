/*
 * Typed handle for the fragment_home layout. It holds a DrawerLayout root, filter and promotion
 * buttons, a product TabLayout with its NoHeaderScrollViewPager, a shop RecyclerView and two
 * nested bindings, one for the drawer menu and one for the toolbar. The binding has no variables,
 * so it is used for view lookup. The inflate and bind methods produce the concrete subclass, which
 * keeps both nested bindings in step with this one.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NoHeaderScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so the concrete subclass for R.layout.fragment_home supplies the flag handling and the
 * forwarding to both nested bindings.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, so it is also the view returned by getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final ImageView ibPromotion;

  /**
   * The binding for the included drawer_menu layout; its views are reached through its own fields.
   */
  @NonNull
  public final DrawerMenuBinding includeMenu;

  /**
   * The binding for the included toolbar_home layout, not a View.
   */
  @NonNull
  public final ToolbarHomeBinding includeToolbar;

  /**
   * Declared as a plain View, so callers must cast to use anything layout-specific.
   */
  @NonNull
  public final View linearHome;

  @NonNull
  public final RecyclerView rcvShop;

  @NonNull
  public final TabLayout tabProduct;

  @NonNull
  public final NoHeaderScrollViewPager vpProduct;

  /**
   * Every reference arrives already resolved; _localFieldCount covers the two nested bindings.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageButton ibFilter, ImageView ibPromotion,
      DrawerMenuBinding includeMenu, ToolbarHomeBinding includeToolbar, View linearHome,
      RecyclerView rcvShop, TabLayout tabProduct, NoHeaderScrollViewPager vpProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ibFilter = ibFilter;
    this.ibPromotion = ibPromotion;
    this.includeMenu = includeMenu;
    // Registering each nested binding as contained routes its rebind requests through this
    // binding.
    setContainedBinding(this.includeMenu);
    this.includeToolbar = includeToolbar;
    setContainedBinding(this.includeToolbar);
    this.linearHome = linearHome;
    this.rcvShop = rcvShop;
    this.tabProduct = tabProduct;
    this.vpProduct = vpProduct;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view with no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.fragment_home selects this binding type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
