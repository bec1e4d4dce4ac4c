/*
 * Declares typed references to the views of the order confirmation header layout (buttons, icons,
 * containers and text views) and two bindable variables, a raw ArrayList and an
 * OrderConfirmViewModule, whose setters are left abstract. An instance comes from one of the
 * inflate or bind factories, which name the header layout and hand the work to the ViewDataBinding
 * base. A subclass passes the located views into the protected constructor in its declared
 * parameter order. The two getters only return whatever was last stored in their fields, or null
 * before any call.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule;

import java.util.ArrayList;

public abstract class ViewOrderConfirmHeadBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheckOrders;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btLmprimirBoleto;

  @NonNull
  public final Button btMercadopagoPayURL;

  @NonNull
  public final Button btResetPassword;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final ImageView imgDigitableLine;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgToOrder;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lineDigitableline;

  @NonNull
  public final LinearLayout linerMessage;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhonemexico;

  @NonNull
  public final RelativeLayout reLayboleto;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCheckAddress;

  @NonNull
  public final TextView tvCopiar;

  @NonNull
  public final TextView tvDigitableLine;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvM1073;

  @NonNull
  public final TextView tvMeassge;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhonemexico;

  /**
   * A raw ArrayList, so element types are unchecked; getOrderDisList returns this same reference,
   * and changes a caller makes to it affect every holder of the list.
   */
  @Bindable
  protected ArrayList mOrderDisList;

  /**
   * Null until a subclass setter stores a value; getOrderConfirm returns it as is.
   */
  @Bindable
  protected OrderConfirmViewModule mOrderConfirm;

  /**
   * Twenty-eight views arrive in a fixed order; many share a type (six Buttons, nine TextViews),
   * so swapping two in a call would compile yet bind the wrong views.
   */
  protected ViewOrderConfirmHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCheckOrders, Button btContinue, Button btLmprimirBoleto,
      Button btMercadopagoPayURL, Button btResetPassword, Button btUpdate, ImageView imgDigitableLine,
      ImageView imgEmail, ImageView imgToOrder, View line, RelativeLayout lineDigitableline,
      LinearLayout linerMessage, RelativeLayout llEmail, LinearLayout llOrders,
      LinearLayout llPhone, LinearLayout llPhonemexico, RelativeLayout reLayboleto,
      RelativeLayout rlWarning, TextView tvAddressDetail, TextView tvCheckAddress, TextView tvCopiar,
      TextView tvDigitableLine, TextView tvEmail, TextView tvM1073, TextView tvMeassge,
      TextView tvPayMethod, TextView tvPhone, TextView tvPhonemexico) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckOrders = btCheckOrders;
    this.btContinue = btContinue;
    this.btLmprimirBoleto = btLmprimirBoleto;
    this.btMercadopagoPayURL = btMercadopagoPayURL;
    this.btResetPassword = btResetPassword;
    this.btUpdate = btUpdate;
    this.imgDigitableLine = imgDigitableLine;
    this.imgEmail = imgEmail;
    this.imgToOrder = imgToOrder;
    this.line = line;
    this.lineDigitableline = lineDigitableline;
    this.linerMessage = linerMessage;
    this.llEmail = llEmail;
    this.llOrders = llOrders;
    this.llPhone = llPhone;
    this.llPhonemexico = llPhonemexico;
    this.reLayboleto = reLayboleto;
    this.rlWarning = rlWarning;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCheckAddress = tvCheckAddress;
    this.tvCopiar = tvCopiar;
    this.tvDigitableLine = tvDigitableLine;
    this.tvEmail = tvEmail;
    this.tvM1073 = tvM1073;
    this.tvMeassge = tvMeassge;
    this.tvPayMethod = tvPayMethod;
    this.tvPhone = tvPhone;
    this.tvPhonemexico = tvPhonemexico;
  }

  /**
   * getOrderDisList reads only mOrderDisList, so an implementation must store the list there for
   * the getter to see it.
   */
  public abstract void setOrderDisList(@Nullable ArrayList orderDisList);

  @Nullable
  public ArrayList getOrderDisList() {
    return mOrderDisList;
  }

  /**
   * getOrderConfirm reads only mOrderConfirm, so an implementation must store the value there for
   * the getter to return it.
   */
  public abstract void setOrderConfirm(@Nullable OrderConfirmViewModule orderConfirm);

  @Nullable
  public OrderConfirmViewModule getOrderConfirm() {
    return mOrderConfirm;
  }

  @NonNull
  public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewOrderConfirmHeadBinding>inflateInternal(inflater, R.layout.view_order_confirm_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewOrderConfirmHeadBinding>inflateInternal(inflater, R.layout.view_order_confirm_head, null, false, component);
  }

  public static ViewOrderConfirmHeadBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderConfirmHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the order confirmation header layout.
    return (ViewOrderConfirmHeadBinding)bind(component, view, R.layout.view_order_confirm_head);
  }
}
