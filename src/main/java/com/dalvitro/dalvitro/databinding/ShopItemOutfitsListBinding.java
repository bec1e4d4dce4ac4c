/*
 * Exposes twenty views of the shop_item_outfits_list layout as public final fields. They include a
 * ViewPager; three numbered sets of ImageView, TextView and LinearLayout fields with suffixes 01
 * to 03; and single views such as imgShare, ivGood, tvGood, tvName, tvSelect and tvShop. All
 * inflate overloads call ViewDataBinding.inflateInternal with R.layout.shop_item_outfits_list,
 * bind adopts an inflated tree, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the fields are set.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.R;

public abstract class ShopItemOutfitsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShare;

  /**
   * iv01, iv02 and iv03 line up by suffix with tv01 to tv03, tvColorSize01 to tvColorSize03 and
   * lineProdcut01 to lineProdcut03. The implementation gives each suffix a run of four consecutive
   * slots.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout lineProdcut01;

  @NonNull
  public final LinearLayout lineProdcut02;

  @NonNull
  public final LinearLayout lineProdcut03;

  @NonNull
  public final LinearLayout linerLike;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvColorSize01;

  @NonNull
  public final TextView tvColorSize02;

  @NonNull
  public final TextView tvColorSize03;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvShop;

  /**
   * This is the only ViewPager in the binding. Nothing here sets its adapter, so that is left to
   * the caller.
   */
  @NonNull
  public final ViewPager viewPagerout;

  /**
   * The twenty parameters are alphabetical by field name, which here also groups them by type:
   * ImageViews, LinearLayouts, TextViews, then the ViewPager. Ten TextViews share one type, so a
   * subclass that misorders them still compiles but binds the wrong text fields.
   */
  protected ShopItemOutfitsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgShare, ImageView iv01, ImageView iv02, ImageView iv03, ImageView ivGood,
      LinearLayout lineProdcut01, LinearLayout lineProdcut02, LinearLayout lineProdcut03,
      LinearLayout linerLike, TextView tv01, TextView tv02, TextView tv03, TextView tvColorSize01,
      TextView tvColorSize02, TextView tvColorSize03, TextView tvGood, TextView tvName,
      TextView tvSelect, TextView tvShop, ViewPager viewPagerout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShare = imgShare;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.ivGood = ivGood;
    this.lineProdcut01 = lineProdcut01;
    this.lineProdcut02 = lineProdcut02;
    this.lineProdcut03 = lineProdcut03;
    this.linerLike = linerLike;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvColorSize01 = tvColorSize01;
    this.tvColorSize02 = tvColorSize02;
    this.tvColorSize03 = tvColorSize03;
    this.tvGood = tvGood;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvShop = tvShop;
    this.viewPagerout = viewPagerout;
  }

  @NonNull
  public static ShopItemOutfitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, a non-null root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemOutfitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemOutfitsListBinding>inflateInternal(inflater, R.layout.shop_item_outfits_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemOutfitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemOutfitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ShopItemOutfitsListBinding>inflateInternal(inflater, R.layout.shop_item_outfits_list, null, false, component);
  }

  public static ShopItemOutfitsListBinding bind(@NonNull View view) {
    // Wraps an existing tree from this layout with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemOutfitsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopItemOutfitsListBinding)bind(component, view, R.layout.shop_item_outfits_list);
  }
}
