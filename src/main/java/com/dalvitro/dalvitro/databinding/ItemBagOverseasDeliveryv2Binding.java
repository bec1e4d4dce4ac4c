/*
 * Holds the view references of the item_bag_overseas_deliveryv2 layout and one bindable
 * ShippingMethodEntity. The static inflate and bind overloads all pass that layout id to
 * ViewDataBinding. When no component is given, they use the default DataBindingComponent. A
 * concrete subclass supplies setMethod and the binding logic.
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
import com.garrivan.domain.entity.ShippingMethodEntity;

public abstract class ItemBagOverseasDeliveryv2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCartPlane;

  @NonNull
  public final ImageView ivShipArrow;

  @NonNull
  public final RelativeLayout rlSwitchShippingMethod;

  @NonNull
  public final TextView tvOverseasDelivery;

  @NonNull
  public final TextView tvShippingMethod;

  @Bindable
  protected ShippingMethodEntity mMethod;

  /**
   * Receives views the subclass has already located and casts, and only stores them;
   * _localFieldCount is passed through to ViewDataBinding.
   */
  protected ItemBagOverseasDeliveryv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCartPlane, ImageView ivShipArrow, RelativeLayout rlSwitchShippingMethod,
      TextView tvOverseasDelivery, TextView tvShippingMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCartPlane = ivCartPlane;
    this.ivShipArrow = ivShipArrow;
    this.rlSwitchShippingMethod = rlSwitchShippingMethod;
    this.tvOverseasDelivery = tvOverseasDelivery;
    this.tvShippingMethod = tvShippingMethod;
  }

  /**
   * An implementation must store the value in mMethod and schedule a rebind for the views to
   * change.
   */
  public abstract void setMethod(@Nullable ShippingMethodEntity Method);

  @Nullable
  public ShippingMethodEntity getMethod() {
    return mMethod;
  }

  @NonNull
  public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns its binding cast to this type.
    return ViewDataBinding.<ItemBagOverseasDeliveryv2Binding>inflateInternal(inflater, R.layout.item_bag_overseas_deliveryv2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagOverseasDeliveryv2Binding>inflateInternal(inflater, R.layout.item_bag_overseas_deliveryv2, null, false, component);
  }

  /**
   * For a view already inflated from item_bag_overseas_deliveryv2; it wraps the existing view tree
   * instead of inflating a new one.
   */
  public static ItemBagOverseasDeliveryv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBagOverseasDeliveryv2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBagOverseasDeliveryv2Binding)bind(component, view, R.layout.item_bag_overseas_deliveryv2);
  }
}
