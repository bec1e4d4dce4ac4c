/*
 * Describes the item_order_history row. It exposes twenty of the row's views as final fields and
 * holds two bindable variables: a raw ArrayList of orders and an OrderListViewModule. Callers
 * create the binding through inflate, or attach it to an already inflated view through bind. Each
 * of these resolves to ViewDataBinding with R.layout.item_order_history. A subclass implements the
 * two setters, and the getters return what was last stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule;
import com.dalvitro.dalvitro.view.ClockView8;
import com.dalvitro.dalvitro.view.customview.NotificationView;

import java.util.ArrayList;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btLmprimirBoleto;

  @NonNull
  public final Button btLogistics;

  @NonNull
  public final Button btMercadopagoPayURL;

  @NonNull
  public final Button btPaynow;

  @NonNull
  public final Button btView;

  @NonNull
  public final ClockView8 cvFlashDeal;

  @NonNull
  public final RelativeLayout linerClock;

  @NonNull
  public final LinearLayout linerView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final NotificationView nvMessage;

  @NonNull
  public final RecyclerView rvOrderView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvOrderBack;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderShip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * A raw list, so nothing checks its element type. Callers must cast the elements themselves.
   */
  @Bindable
  protected ArrayList mOrders;

  /**
   * The source of the row's display values. Stored by the subclass's setOrderModule and returned
   * unchanged by getOrderModule.
   */
  @Bindable
  protected OrderListViewModule mOrderModule;

  /**
   * The subclass passes the views in exactly this parameter order. Since many parameters share a
   * type, such as eleven of them being Buttons or TextViews, swapping two still compiles but puts
   * a view in the wrong field.
   */
  protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, Button btLmprimirBoleto, Button btLogistics, Button btMercadopagoPayURL,
      Button btPaynow, Button btView, ClockView8 cvFlashDeal, RelativeLayout linerClock,
      LinearLayout linerView, LinearLayout ll1, NotificationView nvMessage, RecyclerView rvOrderView,
      TextView tv1, TextView tvItems, TextView tvOrderBack, TextView tvOrderNo, TextView tvOrderShip,
      TextView tvStatus, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btLmprimirBoleto = btLmprimirBoleto;
    this.btLogistics = btLogistics;
    this.btMercadopagoPayURL = btMercadopagoPayURL;
    this.btPaynow = btPaynow;
    this.btView = btView;
    this.cvFlashDeal = cvFlashDeal;
    this.linerClock = linerClock;
    this.linerView = linerView;
    this.ll1 = ll1;
    this.nvMessage = nvMessage;
    this.rvOrderView = rvOrderView;
    this.tv1 = tv1;
    this.tvItems = tvItems;
    this.tvOrderBack = tvOrderBack;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderShip = tvOrderShip;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Declared for the subclass to implement. What storing the list triggers depends entirely on
   * that implementation.
   */
  public abstract void setOrders(@Nullable ArrayList orders);

  /**
   * The subclass decides how a new module is observed and when the views refresh.
   */
  public abstract void setOrderModule(@Nullable OrderListViewModule orderModule);

  @Nullable
  public ArrayList getOrders() {
    return mOrders;
  }

  @Nullable
  public OrderListViewModule getOrderModule() {
    return mOrderModule;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent for layout parameters.
    // attachToRoot decides whether the row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or at the parentless call below, always with the
    // item_order_history layout id.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, null, false, component);
  }

  public static ItemOrderHistoryBinding bind(@NonNull View view) {
    // For a view that was already inflated from item_order_history; it wraps that view instead of
    // creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really comes from item_order_history.
    return (ItemOrderHistoryBinding)bind(component, view, R.layout.item_order_history);
  }
}
