/*
 * Gives typed access to the views of the item_bag_product_none layout and to one bindable
 * BagProductNoneViewModule. inflate creates the layout and bind wraps an already inflated view.
 * Both resolve the binding through ViewDataBinding with R.layout.item_bag_product_none, and the
 * shorter overloads pass the default binding component. A subclass passes the view references to
 * the constructor and implements setProduct. getProduct returns mProduct, which is null until a
 * module is stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule;
import com.dalvitro.dalvitro.view.customview.ClockView5;

public abstract class ItemBagProductNoneBinding extends ViewDataBinding {

  /**
   * Each public view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView cbProduct;

  @NonNull
  public final ClockView5 cvProduct;

  @NonNull
  public final ImageView ivDeleteProduct;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout lineClearAll;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llLimitTime;

  @NonNull
  public final TextView tvClearall;

  @NonNull
  public final TextView tvMoreLike;

  @NonNull
  public final TextView tvReset;

  /**
   * Bindable makes this a data-binding property that setProduct implementations store into.
   */
  @Bindable
  protected BagProductNoneViewModule mProduct;

  /**
   * The view arguments are matched by position, so their order must stay in step with the subclass
   * constructor call.
   */
  protected ItemBagProductNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbProduct, ClockView5 cvProduct, ImageView ivDeleteProduct, ImageView ivIcon,
      ImageView ivProduct, LinearLayout lineClearAll, LinearLayout linearLayout2,
      LinearLayout llLimitTime, TextView tvClearall, TextView tvMoreLike, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProduct = cbProduct;
    this.cvProduct = cvProduct;
    this.ivDeleteProduct = ivDeleteProduct;
    this.ivIcon = ivIcon;
    this.ivProduct = ivProduct;
    this.lineClearAll = lineClearAll;
    this.linearLayout2 = linearLayout2;
    this.llLimitTime = llLimitTime;
    this.tvClearall = tvClearall;
    this.tvMoreLike = tvMoreLike;
    this.tvReset = tvReset;
  }

  public abstract void setProduct(@Nullable BagProductNoneViewModule product);

  @Nullable
  public BagProductNoneViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout params and receives the view only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagProductNoneBinding>inflateInternal(inflater, R.layout.item_bag_product_none, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemBagProductNoneBinding>inflateInternal(inflater, R.layout.item_bag_product_none, null, false, component);
  }

  public static ItemBagProductNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagProductNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_bag_product_none.
    return (ItemBagProductNoneBinding)bind(component, view, R.layout.item_bag_product_none);
  }
}
