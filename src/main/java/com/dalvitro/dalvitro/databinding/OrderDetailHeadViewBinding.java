/*
 * Declares public handles for the order_detail_head_view layout (seven buttons, a ClockView8, five
 * LinearLayouts, a TabLayout and eleven TextViews) together with one OrderDetailViewModule
 * variable. Static inflate and bind factories pass that layout id to ViewDataBinding, which
 * returns the concrete subclass. A subclass supplies the views to the constructor and implements
 * setOrderModule. Callers reach the views through the final fields and the module through
 * getOrderModule.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule;
import com.dalvitro.dalvitro.view.ClockView8;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: setOrderModule has no body here, so only a subclass applies the module to the views.
 */
public abstract class OrderDetailHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btContact;

  @NonNull
  public final Button btHasReturnLabel;

  @NonNull
  public final Button btLmprimirBoleto;

  @NonNull
  public final Button btLogistics;

  @NonNull
  public final Button btMercadopagoPayURL;

  @NonNull
  public final Button btOrderConfirm;

  @NonNull
  public final ClockView8 cvFlashDeal;

  @NonNull
  public final LinearLayout linerClock;

  @NonNull
  public final LinearLayout linerOrderItems;

  @NonNull
  public final LinearLayout linerPayment;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTansation;

  @NonNull
  public final TextView tvUnPayMessage;

  @Bindable
  protected OrderDetailViewModule mOrderModule;

  /**
   * Each view reference is stored once and, the fields being final, never reassigned;
   * _localFieldCount tells the base class how many observable objects to track.
   */
  protected OrderDetailHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btContact, Button btHasReturnLabel, Button btLmprimirBoleto,
      Button btLogistics, Button btMercadopagoPayURL, Button btOrderConfirm,
      ClockView8 cvFlashDeal, LinearLayout linerClock, LinearLayout linerOrderItems,
      LinearLayout linerPayment, LinearLayout ll1, LinearLayout llMessage, TabLayout tabIndicator,
      TextView tv1, TextView tv5, TextView tvLogistics, TextView tvMessage, TextView tvOrderNo,
      TextView tvOrderStatus, TextView tvPay, TextView tvShipping, TextView tvTabTitle,
      TextView tvTansation, TextView tvUnPayMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btContact = btContact;
    this.btHasReturnLabel = btHasReturnLabel;
    this.btLmprimirBoleto = btLmprimirBoleto;
    this.btLogistics = btLogistics;
    this.btMercadopagoPayURL = btMercadopagoPayURL;
    this.btOrderConfirm = btOrderConfirm;
    this.cvFlashDeal = cvFlashDeal;
    this.linerClock = linerClock;
    this.linerOrderItems = linerOrderItems;
    this.linerPayment = linerPayment;
    this.ll1 = ll1;
    this.llMessage = llMessage;
    this.tabIndicator = tabIndicator;
    this.tv1 = tv1;
    this.tv5 = tv5;
    this.tvLogistics = tvLogistics;
    this.tvMessage = tvMessage;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPay = tvPay;
    this.tvShipping = tvShipping;
    this.tvTabTitle = tvTabTitle;
    this.tvTansation = tvTansation;
    this.tvUnPayMessage = tvUnPayMessage;
  }

  public abstract void setOrderModule(@Nullable OrderDetailViewModule orderModule);

  @Nullable
  public OrderDetailViewModule getOrderModule() {
    // Null until setOrderModule has stored a module.
    return mOrderModule;
  }

  @NonNull
  public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; in both cases the returned
    // binding holds the layout's root view.
    return ViewDataBinding.<OrderDetailHeadViewBinding>inflateInternal(inflater, R.layout.order_detail_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to decide where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDetailHeadViewBinding>inflateInternal(inflater, R.layout.order_detail_head_view, null, false, component);
  }

  public static OrderDetailHeadViewBinding bind(@NonNull View view) {
    // For a view already inflated from order_detail_head_view, such as one included by a parent
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (OrderDetailHeadViewBinding)bind(component, view, R.layout.order_detail_head_view);
  }
}
