/*
 * Exposes the product-rating screen's views as typed fields: a RateView, three CheckedTextViews,
 * an EditText, a FlexboxLayout with an ImageView beside it, a Button, an ImageButton, a title
 * TextView and the included order-item binding. The constructor stores each reference and
 * registers the included binding as contained by this one. Static factories inflate
 * activity_product_rate or bind an existing view, and the non-deprecated overloads forward
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.RateView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityProductRateBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CheckedTextView ctvGoodFit;

  @NonNull
  public final CheckedTextView ctvTooLarge;

  @NonNull
  public final CheckedTextView ctvTooSmall;

  @NonNull
  public final EditText etCommit;

  @NonNull
  public final FlexboxLayout fblPhoto;

  @NonNull
  public final ImageButton ibBack;

  /**
   * This field holds the binding object of the included item_order_view layout, not a view; its
   * root and fields are reached through it.
   */
  @NonNull
  public final ItemOrderViewBinding item;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final RateView rateView;

  @NonNull
  public final TextView tvTitle;

  protected ActivityProductRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, CheckedTextView ctvGoodFit, CheckedTextView ctvTooLarge,
      CheckedTextView ctvTooSmall, EditText etCommit, FlexboxLayout fblPhoto, ImageButton ibBack,
      ItemOrderViewBinding item, ImageView ivAddPhoto, RateView rateView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.ctvGoodFit = ctvGoodFit;
    this.ctvTooLarge = ctvTooLarge;
    this.ctvTooSmall = ctvTooSmall;
    this.etCommit = etCommit;
    this.fblPhoto = fblPhoto;
    this.ibBack = ibBack;
    this.item = item;
    // Called right after item is assigned, so the child binding is marked as contained by this
    // one.
    setContainedBinding(this.item);
    this.ivAddPhoto = ivAddPhoto;
    this.rateView = rateView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductRateBinding>inflateInternal(inflater, R.layout.activity_product_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so layout parameters on the XML root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<ActivityProductRateBinding>inflateInternal(inflater, R.layout.activity_product_rate, null, false, component);
  }

  public static ActivityProductRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductRateBinding)bind(component, view, R.layout.activity_product_rate);
  }
}
