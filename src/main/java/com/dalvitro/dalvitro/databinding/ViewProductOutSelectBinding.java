/*
 * Gives typed access to the view_product_out_select layout. The constructor receives each
 * looked-up view (an EditText, two FlexboxLayout rows, two ImageButtons, two RelativeLayouts and
 * six TextViews) and keeps it in a public final field. mProduct and mHandler are the layout's
 * @Bindable variables. Subclasses implement their setters, and the getters return whatever was
 * last stored. Instances come from the static inflate and bind methods, which pass the layout id
 * to the data binding library; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewProductOutSelectBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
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

  @Bindable
  protected ProductDetailViewModule mProduct;

  @Bindable
  protected ProductDetailPresenter mHandler;

  /**
   * The views arrive already cast. _localFieldCount tells the base class how many observable
   * objects the subclass will track.
   */
  protected ViewProductOutSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProductQty, FlexboxLayout flexColor, FlexboxLayout flexSize, ImageButton ibAdd,
      ImageButton ibDes, RelativeLayout rlColor, RelativeLayout rlSizeSelector, TextView tvColor,
      TextView tvColorDec, TextView tvNumLeft, TextView tvSize, TextView tvSizeChart,
      TextView tvSizeDec) {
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
   * Abstract, so the subclass decides whether a new product is also observed and triggers a
   * rebind.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    // Null until a subclass setter stores a product.
    return mProduct;
  }

  public abstract void setHandler(@Nullable ProductDetailPresenter Handler);

  @Nullable
  public ProductDetailPresenter getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewProductOutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductOutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet the three-argument overload delegates to it.
    return ViewDataBinding.<ViewProductOutSelectBinding>inflateInternal(inflater, R.layout.view_product_out_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductOutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductOutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the binding's root view
    // itself.
    return ViewDataBinding.<ViewProductOutSelectBinding>inflateInternal(inflater, R.layout.view_product_out_select, null, false, component);
  }

  public static ViewProductOutSelectBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductOutSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for this view. The result is
    // then cast.
    return (ViewProductOutSelectBinding)bind(component, view, R.layout.view_product_out_select);
  }
}
