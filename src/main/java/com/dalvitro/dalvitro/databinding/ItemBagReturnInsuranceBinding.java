/*
 * Exposes the three id'd views of the item_bag_return_insurance layout as typed fields, and
 * provides static inflate and bind factories for that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_bag_return_insurance;
 * the overloads without a component pass DataBindingUtil's default component. The class declares
 * no bindable variables, only view references set once by a subclass constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemBagReturnInsuranceBinding extends ViewDataBinding {
  /**
   * Final references, fixed for the binding's lifetime once the constructor assigns them.
   */
  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final SwitchCompat scReturnInsurance;

  @NonNull
  public final TextView tvReturnInsurancePrice;

  protected ItemBagReturnInsuranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInsurance, SwitchCompat scReturnInsurance,
      TextView tvReturnInsurancePrice) {
    // Each field is assigned from the parameter of the same name, so a subclass must pass the
    // ImageView, the SwitchCompat and the TextView in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInsurance = ivInsurance;
    this.scReturnInsurance = scReturnInsurance;
    this.tvReturnInsurancePrice = tvReturnInsurancePrice;
  }

  @NonNull
  public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new tree is added to root or only uses it for
    // layout params.
    return ViewDataBinding.<ItemBagReturnInsuranceBinding>inflateInternal(inflater, R.layout.item_bag_return_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached.
    return ViewDataBinding.<ItemBagReturnInsuranceBinding>inflateInternal(inflater, R.layout.item_bag_return_insurance, null, false, component);
  }

  public static ItemBagReturnInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagReturnInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an item_bag_return_insurance layout.
    return (ItemBagReturnInsuranceBinding)bind(component, view, R.layout.item_bag_return_insurance);
  }
}
