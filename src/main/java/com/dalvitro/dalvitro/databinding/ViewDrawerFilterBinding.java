/*
 * Declares typed public handles to the views of the view_drawer_filter layout, plus static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_drawer_filter. Every bind overload looks up or creates a binding for a view
 * already inflated from that layout. The subclass ViewDrawerFilterBindingImpl maps the inflated
 * tree and fills these fields through the protected constructor. No binding variable or setter is
 * declared, so callers work with the fields directly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewDrawerFilterBinding extends ViewDataBinding {
  /**
   * The Impl passes the view from binding slot 14 here.
   */
  @NonNull
  public final DoubleHeadedDragonBar barPrice;

  @NonNull
  public final CheckBox cbSorter;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final ImageView ivFilterClose;

  @NonNull
  public final ImageView ivSorter;

  /**
   * Root of the layout: the Impl passes binding slot 0, the root view, into this field.
   */
  @NonNull
  public final RelativeLayout lineTouch;

  @NonNull
  public final LinearLayout llDeliverySorter;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final TabLayout tabFilter;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPerceV1;

  @NonNull
  public final TextView tvPerceV2;

  @NonNull
  public final TextView tvPrice01;

  @NonNull
  public final TextView tvPrice02;

  @NonNull
  public final TextView tvSorter;

  @NonNull
  public final ViewPager vpFilter;

  /**
   * Only stores the views it is handed. _localFieldCount tells the base class how many observed
   * fields the subclass registers; ViewDrawerFilterBindingImpl passes 0.
   */
  protected ViewDrawerFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubleHeadedDragonBar barPrice, CheckBox cbSorter, EditText etMax, EditText etMin,
      ImageView ivFilterClose, ImageView ivSorter, RelativeLayout lineTouch,
      LinearLayout llDeliverySorter, RecyclerView rcvFilter, TabLayout tabFilter, TextView tvApply,
      TextView tvClear, TextView tvPerceV1, TextView tvPerceV2, TextView tvPrice01,
      TextView tvPrice02, TextView tvSorter, ViewPager vpFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barPrice = barPrice;
    this.cbSorter = cbSorter;
    this.etMax = etMax;
    this.etMin = etMin;
    this.ivFilterClose = ivFilterClose;
    this.ivSorter = ivSorter;
    this.lineTouch = lineTouch;
    this.llDeliverySorter = llDeliverySorter;
    this.rcvFilter = rcvFilter;
    this.tabFilter = tabFilter;
    this.tvApply = tvApply;
    this.tvClear = tvClear;
    this.tvPerceV1 = tvPerceV1;
    this.tvPerceV2 = tvPerceV2;
    this.tvPrice01 = tvPrice01;
    this.tvPrice02 = tvPrice02;
    this.tvSorter = tvSorter;
    this.vpFilter = vpFilter;
  }

  /**
   * Inflates without a parent: the overload reached here passes a null root and attachToRoot
   * false, so the returned root has no LayoutParams from a parent until it is added somewhere.
   */
  @NonNull
  public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component; the one-argument overload
   * forwards here with the default component.
   */
  @Deprecated
  @NonNull
  public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDrawerFilterBinding>inflateInternal(inflater, R.layout.view_drawer_filter, null, false, component);
  }

  /**
   * Pass the future parent as root so its LayoutParams apply; with attachToRoot true the inflated
   * view is also added to it.
   */
  @NonNull
  public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDrawerFilterBinding>inflateInternal(inflater, R.layout.view_drawer_filter, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from view_drawer_filter. The cast below throws ClassCastException
   * if the binding found for the view belongs to another type.
   */
  public static ViewDrawerFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDrawerFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ViewDrawerFilterBinding)bind(component, view, R.layout.view_drawer_filter));
  }
}
