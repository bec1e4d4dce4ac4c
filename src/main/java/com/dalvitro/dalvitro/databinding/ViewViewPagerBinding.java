/*
 * Gives typed access to the ViewPager in the view_view_pager layout, and creates that binding
 * either by inflating the layout or by attaching to a view that is already inflated. Each inflate
 * or bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the sibling overload that takes one. Those siblings hand the layout id to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass supplies the pager through the protected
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
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.R;

public abstract class ViewViewPagerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found for id vp_product_image, and marked non-null,
   * so the layout must contain that view.
   */
  @NonNull
  public final ViewPager vpProductImage;

  protected ViewViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpProductImage) {
    // _localFieldCount is the number of observable fields this binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.vpProductImage = vpProductImage;
  }

  @NonNull
  public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_view_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewViewPagerBinding>inflateInternal(inflater, R.layout.view_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_view_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewViewPagerBinding>inflateInternal(inflater, R.layout.view_view_pager, null, false, component);
  }

  public static ViewViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_view_pager.
    return (ViewViewPagerBinding)bind(component, view, R.layout.view_view_pager);
  }
}
