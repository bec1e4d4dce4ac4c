/*
 * Gives typed access to the item_bag_credit layout: the credit icon, the points switch, the credit
 * text and a bindable BagCredits value. Each static inflate and bind method passes
 * R.layout.item_bag_credit to ViewDataBinding. Callers then supply the credit through setCredit,
 * which ItemBagCreditBindingImpl implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.BagCredits;

public abstract class ItemBagCreditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCretis;

  @NonNull
  public final SwitchCompat sbUsePoint;

  @NonNull
  public final TextView tvCredit;

  /**
   * Holds the value last given to setCredit; it is null until then, and getCredit returns it
   * unchanged.
   */
  @Bindable
  protected BagCredits mCredit;

  /**
   * The views arrive already resolved from the subclass's bindings array; the superclass receives
   * _localFieldCount unchanged.
   */
  protected ItemBagCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCretis, SwitchCompat sbUsePoint, TextView tvCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCretis = ivCretis;
    this.sbUsePoint = sbUsePoint;
    this.tvCredit = tvCredit;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind that updates the switch
   * and the credit text.
   */
  public abstract void setCredit(@Nullable BagCredits credit);

  @Nullable
  public BagCredits getCredit() {
    return mCredit;
  }

  @NonNull
  public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagCreditBinding>inflateInternal(inflater, R.layout.item_bag_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagCreditBinding>inflateInternal(inflater, R.layout.item_bag_credit, null, false, component);
  }

  public static ItemBagCreditBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated item_bag_credit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBagCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBagCreditBinding)bind(component, view, R.layout.item_bag_credit);
  }
}
