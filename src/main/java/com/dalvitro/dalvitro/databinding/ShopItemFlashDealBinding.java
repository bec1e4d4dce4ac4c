/*
 * Exposes the twenty-one views of the shop_item_flash_deal layout as final fields that the
 * constructor sets once: a ClockView2 from the app's customview package, a GridView, a
 * RecyclerView, image views, text views, two RelativeLayouts, a LinearLayout and five plain Views.
 * The static inflate methods create the layout, and bind wraps a root that is already inflated.
 * Overloads without a component pass DataBindingUtil's default one to the deprecated variants, and
 * all paths end in the base ViewDataBinding keyed by R.layout.shop_item_flash_deal.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.dalvitro.dalvitro.view.customview.ClockView2;

public abstract class ShopItemFlashDealBinding extends ViewDataBinding {
  @NonNull
  public final ClockView2 clock;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgFlash01;

  @NonNull
  public final ImageView imgFlash02;

  @NonNull
  public final ImageView imgFlash03;

  @NonNull
  public final ImageView imgFlash04;

  @NonNull
  public final ImageView imgFlash05;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout linearViewAll;

  @NonNull
  public final RecyclerView rcvFlash;

  @NonNull
  public final RelativeLayout rlFlashDeal;

  @NonNull
  public final RelativeLayout rlGridTitle;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFlashDeal;

  @NonNull
  public final TextView tvViewall;

  /**
   * viewFlash01 to viewFlash05 are typed only as View, so using them as a narrower widget needs a
   * cast.
   */
  @NonNull
  public final View viewFlash01;

  @NonNull
  public final View viewFlash02;

  @NonNull
  public final View viewFlash03;

  @NonNull
  public final View viewFlash04;

  @NonNull
  public final View viewFlash05;

  /**
   * Parameters follow the field names alphabetically, not the layout; with six ImageViews, four
   * TextViews and five plain Views sharing types, a subclass that passes two of them in the wrong
   * order still compiles.
   */
  protected ShopItemFlashDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClockView2 clock, GridView gridView, ImageView imgFlash01, ImageView imgFlash02,
      ImageView imgFlash03, ImageView imgFlash04, ImageView imgFlash05, ImageView ivFlash,
      LinearLayout linearViewAll, RecyclerView rcvFlash, RelativeLayout rlFlashDeal,
      RelativeLayout rlGridTitle, TextView tvArrival, TextView tvDescription, TextView tvFlashDeal,
      TextView tvViewall, View viewFlash01, View viewFlash02, View viewFlash03, View viewFlash04,
      View viewFlash05) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.gridView = gridView;
    this.imgFlash01 = imgFlash01;
    this.imgFlash02 = imgFlash02;
    this.imgFlash03 = imgFlash03;
    this.imgFlash04 = imgFlash04;
    this.imgFlash05 = imgFlash05;
    this.ivFlash = ivFlash;
    this.linearViewAll = linearViewAll;
    this.rcvFlash = rcvFlash;
    this.rlFlashDeal = rlFlashDeal;
    this.rlGridTitle = rlGridTitle;
    this.tvArrival = tvArrival;
    this.tvDescription = tvDescription;
    this.tvFlashDeal = tvFlashDeal;
    this.tvViewall = tvViewall;
    this.viewFlash01 = viewFlash01;
    this.viewFlash02 = viewFlash02;
    this.viewFlash03 = viewFlash03;
    this.viewFlash04 = viewFlash04;
    this.viewFlash05 = viewFlash05;
  }

  @NonNull
  public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the binding for R.layout.shop_item_flash_deal; through root and attachToRoot the
    // caller decides whether the inflated tree joins an existing parent.
    return ViewDataBinding.<ShopItemFlashDealBinding>inflateInternal(inflater, R.layout.shop_item_flash_deal, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ShopItemFlashDealBinding>inflateInternal(inflater, R.layout.shop_item_flash_deal, null, false, component);
  }

  public static ShopItemFlashDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemFlashDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of shop_item_flash_deal.
    return (ShopItemFlashDealBinding)bind(component, view, R.layout.shop_item_flash_deal);
  }
}
