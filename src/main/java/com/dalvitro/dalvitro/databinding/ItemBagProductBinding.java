/*
 * Gives typed access to the views of the item_bag_product layout and to one bindable
 * BagProductViewModule for a bag row. Callers get an instance from inflate, which creates the
 * layout, or from bind, which wraps a view that is already inflated. Both resolve the concrete
 * binding through ViewDataBinding with R.layout.item_bag_product. The subclass passes the view
 * references to the constructor and implements setProduct, which stores mProduct and schedules the
 * rebind that writes the module into the views.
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
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule;
import com.dalvitro.dalvitro.view.customview.ClockView5;

public abstract class ItemBagProductBinding extends ViewDataBinding {

  /**
   * Each public view field is set once in the constructor and never reassigned, so a row holder
   * can keep these references for as long as the binding lives.
   */
  @NonNull
  public final TextView btNormalLimit;

  @NonNull
  public final ImageView cbProduct;

  @NonNull
  public final ClockView5 cvProduct;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivDeleteProduct;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearProductAdd;

  @NonNull
  public final LinearLayout llLimitTime;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReset;

  /**
   * Bindable makes this a data-binding property; it stays null until setProduct stores a module,
   * and getProduct returns it unchanged.
   */
  @Bindable
  protected BagProductViewModule mProduct;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * are matched by position, so their order must stay in step with the subclass call.
   */
  protected ItemBagProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btNormalLimit, ImageView cbProduct, ClockView5 cvProduct, ImageView imgAdd,
      ImageView imgMinus, ImageView ivDeleteProduct, ImageView ivIcon, ImageView ivProduct,
      LinearLayout linearEdit, LinearLayout linearProductAdd, LinearLayout llLimitTime,
      TextView tvPromotion, TextView tvQuantity, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNormalLimit = btNormalLimit;
    this.cbProduct = cbProduct;
    this.cvProduct = cvProduct;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivDeleteProduct = ivDeleteProduct;
    this.ivIcon = ivIcon;
    this.ivProduct = ivProduct;
    this.linearEdit = linearEdit;
    this.linearProductAdd = linearProductAdd;
    this.llLimitTime = llLimitTime;
    this.tvPromotion = tvPromotion;
    this.tvQuantity = tvQuantity;
    this.tvReset = tvReset;
  }

  public abstract void setProduct(@Nullable BagProductViewModule product);

  @Nullable
  public BagProductViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout params and receives the view only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagProductBinding>inflateInternal(inflater, R.layout.item_bag_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagProductBinding>inflateInternal(inflater, R.layout.item_bag_product, null, false, component);
  }

  public static ItemBagProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_bag_product; bind on a view from another
    // layout does not produce this binding.
    return (ItemBagProductBinding)bind(component, view, R.layout.item_bag_product);
  }
}
