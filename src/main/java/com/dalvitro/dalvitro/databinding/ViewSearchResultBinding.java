/*
 * Holds the typed handles of the view_search_result layout — two LinearLayouts, a RelativeLayout
 * and two TextViews — with static factories to inflate that layout or attach to an existing view
 * of it. Each factory passes R.layout.view_search_result to the base class and casts the binding
 * it returns. Overloads without a component use DataBindingUtil's default component, and the
 * overloads that take one are marked deprecated.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ViewSearchResultBinding extends ViewDataBinding {
  /**
   * Each handle is final and assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout llProduct;
  @NonNull
  public final LinearLayout llWords;
  @NonNull
  public final RelativeLayout rlView;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tvNum;

  /**
   * Subclasses pass views by position, so swapping llProduct and llWords, or tv1 and tvNum, would
   * compile yet bind the wrong view.
   */
  protected ViewSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout llProduct, LinearLayout llWords, RelativeLayout rlView, TextView tv1
      , TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProduct = llProduct;
    this.llWords = llWords;
    this.rlView = rlView;
    this.tv1 = tv1;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSearchResultBinding)inflateInternal(inflater, R.layout.view_search_result, root, attachToRoot, component);
  }
  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root lacks container layout params until it is added somewhere.
    return (ViewSearchResultBinding)inflateInternal(inflater, R.layout.view_search_result, null, false, component);
  }

  /**
   * The view must be the root of a view_search_result layout; otherwise the cast fails.
   */
  public static ViewSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchResultBinding)bind(component, view, R.layout.view_search_result);
  }
}
