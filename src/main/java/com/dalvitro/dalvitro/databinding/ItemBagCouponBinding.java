/*
 * Gives typed access to the item_bag_coupon layout: six non-null view references plus a bindable
 * BagCoupon. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_bag_coupon. ItemBagCouponBindingImpl supplies setCoupon, which pushes the
 * coupon into the views. Callers get an instance from inflate or bind rather than constructing it,
 * then call setCoupon.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.BagCoupon;

public abstract class ItemBagCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RelativeLayout rlCouponChange;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvCouponMsg;

  /**
   * Holds the coupon last passed to setCoupon; it stays null until then, and getCoupon returns it
   * as is.
   */
  @Bindable
  protected BagCoupon mCoupon;

  /**
   * Receives views the subclass has already resolved from its bindings array; _localFieldCount
   * goes straight to ViewDataBinding, and ItemBagCouponBindingImpl passes 0.
   */
  protected ItemBagCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCouponArrow, LinearLayout llCoupon, RelativeLayout rlCouponChange, TextView tvCoupon,
      TextView tvCouponLabel, TextView tvCouponMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponArrow = ivCouponArrow;
    this.llCoupon = llCoupon;
    this.rlCouponChange = rlCouponChange;
    this.tvCoupon = tvCoupon;
    this.tvCouponLabel = tvCouponLabel;
    this.tvCouponMsg = tvCouponMsg;
  }

  /**
   * Implementations store the coupon, mark it dirty and schedule a rebind; null is accepted and
   * ends up hiding the message view.
   */
  public abstract void setCoupon(@Nullable BagCoupon coupon);

  @Nullable
  public BagCoupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagCouponBinding>inflateInternal(inflater, R.layout.item_bag_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root view gets no parent-derived
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagCouponBinding>inflateInternal(inflater, R.layout.item_bag_coupon, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of an item_bag_coupon layout.
   */
  public static ItemBagCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBagCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBagCouponBinding)bind(component, view, R.layout.item_bag_coupon);
  }
}
