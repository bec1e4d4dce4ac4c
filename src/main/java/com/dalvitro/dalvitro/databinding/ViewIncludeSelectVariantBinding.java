/*
 * Declares the view fields and the product variable of the view_include_select_variant layout.
 * Static helpers either inflate that layout or attach to a view that was already inflated. Every
 * factory ends in the data binding library, which builds the concrete subclass that implements
 * setProduct and supplies the views as constructor arguments.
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
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewIncludeSelectVariantBinding extends ViewDataBinding {
  /**
   * Holds the current model, which getProduct returns. The concrete setProduct stores the model
   * here and marks the binding dirty.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The view arguments are
   * stored as given in the public final fields.
   */
  protected ViewIncludeSelectVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * The concrete binding shows this container only when the product entity returns a non-null
   * colour variant list.
   */
  @NonNull
  public final RelativeLayout rlColor;

  /**
   * Shown only when the product entity returns a non-null size variant list.
   */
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
   * The concrete binding stores the model, observes it in slot 0 and schedules a rebind instead of
   * updating the views at once.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewIncludeSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIncludeSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIncludeSelectVariantBinding>inflateInternal(inflater, R.layout.view_include_select_variant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view.
   */
  @NonNull
  public static ViewIncludeSelectVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIncludeSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewIncludeSelectVariantBinding>inflateInternal(inflater, R.layout.view_include_select_variant, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast holds only if the view came from
   * view_include_select_variant.
   */
  public static ViewIncludeSelectVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIncludeSelectVariantBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewIncludeSelectVariantBinding)bind(component, view, R.layout.view_include_select_variant);
  }
}
