/*
 * Gives item_pre_product typed references to its progress bar, image views, divider views,
 * container and six text views, plus a slot for a ProductListViewModule. Its static inflate and
 * bind entry points pass DataBindingUtil's default component when none is given, then defer to
 * ViewDataBinding for R.layout.item_pre_product. A subclass supplies setViewModule and the logic
 * that turns the view module into text, images and visibility.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.GradientProgressBar;

public abstract class ItemPreProductBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views the subclass found, and
   * are never reassigned.
   */
  @NonNull
  public final GradientProgressBar gradientProgressBar;

  @NonNull
  public final ImageView icList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout linearAll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvSale;

  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * A subclass must pass its views in exactly this parameter order. A mismatch would assign the
   * wrong view, or fail with a cast error where the types differ.
   */
  protected ItemPreProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientProgressBar gradientProgressBar, ImageView icList, ImageView imageView,
      ImageView imgView, View line1, View line2, RelativeLayout linearAll, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientProgressBar = gradientProgressBar;
    this.icList = icList;
    this.imageView = imageView;
    this.imgView = imgView;
    this.line1 = line1;
    this.line2 = line2;
    this.linearAll = linearAll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvSale = tvSale;
  }

  /**
   * Implementations store the view module and schedule a rebind rather than updating the views at
   * once.
   */
  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pre_product and returns the binding, cast by the type argument.
    return ViewDataBinding.<ItemPreProductBinding>inflateInternal(inflater, R.layout.item_pre_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds the root view to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPreProductBinding>inflateInternal(inflater, R.layout.item_pre_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_pre_product, using the default component.
   */
  public static ItemPreProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses item_pre_product's layout id to choose which binding wraps the view.
    return (ItemPreProductBinding)bind(component, view, R.layout.item_pre_product);
  }
}
