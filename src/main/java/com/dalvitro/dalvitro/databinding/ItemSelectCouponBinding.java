/*
 * Declares the typed view holder for the item_select_coupon layout: a Button, five TextViews and a
 * plain View as public final fields, plus one bindable UseCouponEntity with an abstract setter and
 * a getter. Instances come from the inflate overloads, which build the layout's views, or from
 * bind, which wraps views already inflated. All of them reach ViewDataBinding with
 * R.layout.item_select_coupon. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.UseCouponEntity;

public abstract class ItemSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final Button btSelect;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View view3;

  /**
   * Returned by getUseCoupon; null until a setter assigns it.
   */
  @Bindable
  protected UseCouponEntity mUseCoupon;

  /**
   * Seven views are assigned in parameter order, so callers must pass btSelect, textView4, tv1,
   * tv2, tvCouponName, tvDate and view3 exactly in that sequence.
   */
  protected ItemSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSelect, TextView textView4, TextView tv1, TextView tv2, TextView tvCouponName,
      TextView tvDate, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSelect = btSelect;
    this.textView4 = textView4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCouponName = tvCouponName;
    this.tvDate = tvDate;
    this.view3 = view3;
  }

  public abstract void setUseCoupon(@Nullable UseCouponEntity useCoupon);

  @Nullable
  public UseCouponEntity getUseCoupon() {
    return mUseCoupon;
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root; otherwise root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, null, false, component);
  }

  public static ItemSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding build the right binding for a view already inflated; the
    // result is cast to this type.
    return (ItemSelectCouponBinding)bind(component, view, R.layout.item_select_coupon);
  }
}
