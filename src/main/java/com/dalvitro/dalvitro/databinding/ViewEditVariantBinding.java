/*
 * Typed holder for view_edit_variant. It exposes public view fields, a nested
 * ViewProductSelectListBinding for the included product select list, and one bindable variable, a
 * ProductDetailViewModule kept in mProduct. Static inflate and bind overloads create it from
 * R.layout.view_edit_variant. The abstract setProduct is where a subclass stores the model and
 * schedules a rebind, and getProduct returns whatever was last stored.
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

public abstract class ViewEditVariantBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  /**
   * Binding of the included view_product_select_list. ViewEditVariantBindingImpl passes the
   * product down to it and runs its pending bindings after its own.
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
   * Written by setProduct; null until the first call, and again after setProduct(null).
   */
  @Bindable
  protected ProductDetailViewModule mProduct;

  protected ViewEditVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuy, ViewProductSelectListBinding includeVariantSelect, ImageView ivProduct,
      LinearLayout liner01, TextView tv1, TextView tvClose, TextView tvMaxPrice,
      TextView tvMinPrice, TextView tvName, TextView tvOff, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.includeVariantSelect = includeVariantSelect;
    // Attaches the included binding to this one, so rebinds it requests go through this parent. It
    // uses the field assigned just above.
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
   * ViewEditVariantBindingImpl stores the model, moves its observer registration to it, sets a
   * dirty bit and requests a rebind.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ViewEditVariantBinding>inflateInternal(inflater, R.layout.view_edit_variant, null, false, component);
  }

  @NonNull
  public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditVariantBinding>inflateInternal(inflater, R.layout.view_edit_variant, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from view_edit_variant. The cast fails if the view's binding is of
   * another type.
   */
  public static ViewEditVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditVariantBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ViewEditVariantBinding)bind(component, view, R.layout.view_edit_variant));
  }
}
