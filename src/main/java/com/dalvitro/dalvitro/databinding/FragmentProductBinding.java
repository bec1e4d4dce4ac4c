/*
 * Gives typed access to the fragment_product views and supplies static factories that inflate or
 * bind R.layout.fragment_product through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() as the default component. The views include two Buttons, a
 * ClockView9, an ImageButton, an ImageView, three LinearLayouts, a RecyclerView, a RelativeLayout
 * and three TextViews. The included toolbar is held as a ViewNormalToolbarBinding rather than a
 * plain view, so the constructor registers it with setContainedBinding to make this binding its
 * container. FragmentProductBindingImpl supplies the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockView9;

public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddToCart;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final ClockView9 cvProduct;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llAddCardPromotion;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvBottomMaxPrice;

  @NonNull
  public final TextView tvBottomMinPrice;

  @NonNull
  public final TextView tvSoldOut;

  /**
   * _localFieldCount is 1 when called from FragmentProductBindingImpl, because the included
   * toolbar binding is observed as local field 0.
   */
  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddToCart, Button btBuy, ClockView9 cvProduct, ImageButton ibClose,
      ViewNormalToolbarBinding includeToolbar, ImageView ivGift, LinearLayout llAddCardPromotion,
      LinearLayout llBottom, LinearLayout llPrice, RecyclerView rcvProduct, RelativeLayout rlGift,
      TextView tvBottomMaxPrice, TextView tvBottomMinPrice, TextView tvSoldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddToCart = btAddToCart;
    this.btBuy = btBuy;
    this.cvProduct = cvProduct;
    this.ibClose = ibClose;
    this.includeToolbar = includeToolbar;
    // Makes this binding the toolbar binding's container, so rebinds that the toolbar requests are
    // routed through this binding and run when this binding executes its own bindings.
    setContainedBinding(this.includeToolbar);
    this.ivGift = ivGift;
    this.llAddCardPromotion = llAddCardPromotion;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.rcvProduct = rcvProduct;
    this.rlGift = rlGift;
    this.tvBottomMaxPrice = tvBottomMaxPrice;
    this.tvBottomMinPrice = tvBottomMinPrice;
    this.tvSoldOut = tvSoldOut;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving the hierarchy unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  public static FragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an existing fragment_product hierarchy; its included toolbar is bound
   * along with it.
   */
  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}
