/*
 * Typed holder for view_edit_variant_out. It has the same view fields, included
 * ViewProductSelectListBinding and bindable ProductDetailViewModule as ViewEditVariantBinding, but
 * inflates and binds against R.layout.view_edit_variant_out. Callers get an instance from the
 * static inflate or bind overloads. They set the model through the abstract setProduct that a
 * subclass provides and read it back with getProduct, which returns the field that setProduct is
 * expected to write.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;

public abstract class ViewEditVariantOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  /**
   * Binding for the included view_product_select_list. It is attached to this binding in the
   * constructor.
   */
  @NonNull
  public final ViewProductSelectListBinding includeVariantSelect;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout liner01;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final View view;

  /**
   * The bindable product model; null until a subclass's setProduct stores one.
   */
  @Bindable
  protected ProductDetailViewModule mProduct;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of observed fields.
   * The views are stored as given.
   */
  protected ViewEditVariantOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuy, ViewProductSelectListBinding includeVariantSelect, ImageView ivProduct,
      LinearLayout liner01, TextView tv1, TextView tvClose, TextView tvMaxPrice,
      TextView tvMinPrice, TextView tvName, TextView tvOff, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.includeVariantSelect = includeVariantSelect;
    // Makes this binding the container of the included one, so the include's rebind requests go
    // through this parent.
    setContainedBinding(this.includeVariantSelect);
    this.ivProduct = ivProduct;
    this.liner01 = liner01;
    this.tv1 = tv1;
    this.tvClose = tvClose;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.view = view;
  }

  /**
   * Implementations are expected to store the model in mProduct and schedule a rebind.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditVariantOutBinding>inflateInternal(inflater, R.layout.view_edit_variant_out, null, false, component);
  }

  /**
   * Pass the future parent as root so its LayoutParams apply; with attachToRoot true the view is
   * also added to it.
   */
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditVariantOutBinding>inflateInternal(inflater, R.layout.view_edit_variant_out, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from view_edit_variant_out. The cast fails if the view's binding
   * is of another type.
   */
  public static ViewEditVariantOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditVariantOutBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ViewEditVariantOutBinding)bind(component, view, R.layout.view_edit_variant_out));
  }
}
