/*
 * Holds typed references to the views of the view_select_variant layout, including the binding of
 * an included view_include_select_variant layout, along with the bindable product model those
 * views display. Callers obtain an instance through inflate or bind, where the component-less
 * overloads fetch the default binding component and forward to deprecated overloads that pass
 * R.layout.view_select_variant to ViewDataBinding. The product is read through getProduct and
 * written only through the abstract setProduct, which leaves observation and refresh scheduling to
 * the concrete subclass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ViewSelectVariantBinding extends ViewDataBinding {
  @NonNull
  public final TextView btBuy;

  @NonNull
  public final ViewIncludeSelectVariantBinding includeVariantSelect;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvOff;

  @Bindable
  protected ProductListViewModule mProduct;

  protected ViewSelectVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btBuy, ViewIncludeSelectVariantBinding includeVariantSelect, ImageView ivProduct,
      TextView tvClose, TextView tvMaxPrice, TextView tvMinPrice, TextView tvOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.includeVariantSelect = includeVariantSelect;
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includeVariantSelect);
    this.ivProduct = ivProduct;
    this.tvClose = tvClose;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvOff = tvOff;
  }

  /**
   * The subclass also registers observation and sets a dirty bit here; assigning mProduct directly
   * would skip the refresh.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the returned binding
    // to this type.
    return ViewDataBinding.<ViewSelectVariantBinding>inflateInternal(inflater, R.layout.view_select_variant, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ViewSelectVariantBinding>inflateInternal(inflater, R.layout.view_select_variant, null, false, component);
  }

  public static ViewSelectVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectVariantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_select_variant layout.
    return (ViewSelectVariantBinding)bind(component, view, R.layout.view_select_variant);
  }
}
