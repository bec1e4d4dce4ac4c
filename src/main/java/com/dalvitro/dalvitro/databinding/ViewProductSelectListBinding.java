/*
 * Declares the typed view handles and the two bindable variables for the view_product_select_list
 * layout, plus static factories that inflate that layout or attach to an existing view of it. Each
 * factory passes the layout id to the base class and casts the binding it returns. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses supply setProduct and
 * setHandler, and the getters return the protected fields those setters fill.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewProductSelectListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ProductDetailViewModule mProduct;
  @Bindable
  protected ProductDetailPresenter mHandler;
  /**
   * Each view handle is final and is assigned once in the constructor from the subclass's slot
   * array.
   */
  @NonNull
  public final EditText etProductQty;
  @NonNull
  public final FlexboxLayout flexColor;
  @NonNull
  public final FlexboxLayout flexSize;
  @NonNull
  public final ImageButton ibAdd;
  @NonNull
  public final ImageButton ibDes;
  @NonNull
  public final RelativeLayout rlColor;
  @NonNull
  public final RelativeLayout rlSizeSelector;
  @NonNull
  public final TextView tvColor;
  @NonNull
  public final TextView tvColorDec;
  @NonNull
  public final TextView tvNumLeft;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final TextView tvSizeChart;
  @NonNull
  public final TextView tvSizeDec;

  /**
   * Subclasses pass views by position. Swapping two parameters of the same type, such as flexColor
   * and flexSize or any two TextViews, would compile yet wire the wrong view.
   */
  protected ViewProductSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText etProductQty, FlexboxLayout flexColor, FlexboxLayout flexSize, ImageButton ibAdd
      , ImageButton ibDes, RelativeLayout rlColor, RelativeLayout rlSizeSelector, TextView tvColor
      , TextView tvColorDec, TextView tvNumLeft, TextView tvSize, TextView tvSizeChart
      , TextView tvSizeDec) {
    // _localFieldCount sets how many observables the base class can watch; the subclass passes 1,
    // for the product.
    super(_bindingComponent, _root, _localFieldCount);
    this.etProductQty = etProductQty;
    this.flexColor = flexColor;
    this.flexSize = flexSize;
    this.ibAdd = ibAdd;
    this.ibDes = ibDes;
    this.rlColor = rlColor;
    this.rlSizeSelector = rlSizeSelector;
    this.tvColor = tvColor;
    this.tvColorDec = tvColorDec;
    this.tvNumLeft = tvNumLeft;
    this.tvSize = tvSize;
    this.tvSizeChart = tvSizeChart;
    this.tvSizeDec = tvSizeDec;
  }
  /**
   * Subclasses must register the product for change tracking and request a rebind, not just store
   * it.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule Product);
  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }
  public abstract void setHandler(@Nullable ProductDetailPresenter Handler);
  @Nullable
  public ProductDetailPresenter getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewProductSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewProductSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding created for view_product_select_list is of this type.
    return (ViewProductSelectListBinding)inflateInternal(inflater, R.layout.view_product_select_list, root, attachToRoot, component);
  }
  @NonNull
  public static ViewProductSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewProductSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container until it is
    // added to one.
    return (ViewProductSelectListBinding)inflateInternal(inflater, R.layout.view_product_select_list, null, false, component);
  }

  /**
   * The view must be the root of a view_product_select_list layout for the cast to succeed.
   */
  public static ViewProductSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewProductSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductSelectListBinding)bind(component, view, R.layout.view_product_select_list);
  }
}
