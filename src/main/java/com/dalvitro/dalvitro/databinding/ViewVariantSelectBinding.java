/*
 * Holds typed references to the twelve views of the view_variant_select layout and the product
 * variable that layout binds. It also offers static entry points that inflate the layout or attach
 * to one already inflated. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which call into ViewDataBinding
 * with the layout id. The concrete subclass fills the view fields through the protected
 * constructor and supplies setProduct, so callers inflate or bind first, then set the product.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewVariantSelectBinding extends ViewDataBinding {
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
  public final ImageView ivSizechat;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorDec;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeChart01;

  @NonNull
  public final TextView tvSizeDec;

  /**
   * Written by the subclass's setProduct; it stays null until then, and getProduct returns it as
   * is.
   */
  @Bindable
  protected ProductViewModule mProduct;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive in
   * the parameter order listed here, so a subclass must pass them in this order, not in layout
   * order.
   */
  protected ViewVariantSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProductQty, FlexboxLayout flexColor, FlexboxLayout flexSize, ImageButton ibAdd,
      ImageButton ibDes, ImageView ivSizechat, TextView tvColor, TextView tvColorDec,
      TextView tvNumLeft, TextView tvSize, TextView tvSizeChart01, TextView tvSizeDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProductQty = etProductQty;
    this.flexColor = flexColor;
    this.flexSize = flexSize;
    this.ibAdd = ibAdd;
    this.ibDes = ibDes;
    this.ivSizechat = ivSizechat;
    this.tvColor = tvColor;
    this.tvColorDec = tvColorDec;
    this.tvNumLeft = tvNumLeft;
    this.tvSize = tvSize;
    this.tvSizeChart01 = tvSizeChart01;
    this.tvSizeDec = tvSizeDec;
  }

  public abstract void setProduct(@Nullable ProductViewModule product);

  @Nullable
  public ProductViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewVariantSelectBinding>inflateInternal(inflater, R.layout.view_variant_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ViewVariantSelectBinding>inflateInternal(inflater, R.layout.view_variant_select, null, false, component);
  }

  public static ViewVariantSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVariantSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_variant_select layout, and the cast assumes the binding
    // found for that layout is this type.
    return (ViewVariantSelectBinding)bind(component, view, R.layout.view_variant_select);
  }
}
