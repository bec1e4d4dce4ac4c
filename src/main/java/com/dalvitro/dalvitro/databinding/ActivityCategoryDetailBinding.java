/*
 * Declares typed view handles for the category detail layout and the factory methods that create
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_category_detail. The bind overloads attach to a view already inflated from
 * that layout. The concrete subclass supplies the constructor arguments after mapping the view
 * tree. The toolbar and the filter drawer are nested bindings rather than plain views, so their
 * lifecycle and rebinding follow this parent.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlFilter;

  @NonNull
  public final ImageButton ibPromotion;

  /**
   * Nested binding for the included toolbar layout, not a raw view; the toolbar's own widgets hang
   * off this object.
   */
  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout linerSearch;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llRefine;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final AppBarLayout mpsdkAppBar;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  /**
   * Nested binding for the included filter drawer content; the constructor registers it as
   * contained, just like includeToolbar.
   */
  @NonNull
  public final ViewDrawerFilterBinding viewFilter;

  /**
   * The argument order is fixed by the subclass call. Swapping two arguments of the same type,
   * such as the LinearLayouts or the two TextViews, still compiles but binds the wrong widgets.
   */
  protected ActivityCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlFilter, ImageButton ibPromotion, ViewNormalToolbarBinding includeToolbar,
      LinearLayout linerSearch, LinearLayout llColor, LinearLayout llFilter, LinearLayout llRefine,
      LinearLayout llSort, LinearLayout llTags, AppBarLayout mpsdkAppBar, RecyclerView rcvProduct,
      SwipeRefreshLayout srl, TextView tv01, TextView tv02, ViewDrawerFilterBinding viewFilter) {
    // _localFieldCount sizes the observable slots the base class tracks; the Impl passes 2, one
    // per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dlFilter = dlFilter;
    this.ibPromotion = ibPromotion;
    this.includeToolbar = includeToolbar;
    // Makes this binding the container of the toolbar binding, so a rebind the child requests is
    // routed through this parent instead of running on its own.
    setContainedBinding(this.includeToolbar);
    this.linerSearch = linerSearch;
    this.llColor = llColor;
    this.llFilter = llFilter;
    this.llRefine = llRefine;
    this.llSort = llSort;
    this.llTags = llTags;
    this.mpsdkAppBar = mpsdkAppBar;
    this.rcvProduct = rcvProduct;
    this.srl = srl;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.viewFilter = viewFilter;
    setContainedBinding(this.viewFilter);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout params and is not attached.
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, null, false, component);
  }

  public static ActivityCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the activity_category_detail layout id and
    // casts it to this type.
    return (ActivityCategoryDetailBinding)bind(component, view, R.layout.activity_category_detail);
  }
}
