/*
 * Gives typed access to the views of the fragment_me layout: a settings ImageButton, a
 * CircleImageView, name, email and edit TextViews, four LinearLayout rows (order, wishlist, likes,
 * coupons) each paired with a TextView, a NotificationView and a RecyclerView. Callers get an
 * instance only through the static inflate or bind factories, because the constructor is
 * protected. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_me, and FragmentMeBindingImpl supplies the concrete
 * view instances to the constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout linerCoupons;

  @NonNull
  public final LinearLayout linerLikes;

  @NonNull
  public final LinearLayout linerOrder;

  @NonNull
  public final LinearLayout linerWishlist;

  @NonNull
  public final NotificationView nvMessage;

  @NonNull
  public final RecyclerView rcvMe;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvWishlist;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibSetting, CircleImageView ivHead, LinearLayout linerCoupons,
      LinearLayout linerLikes, LinearLayout linerOrder, LinearLayout linerWishlist,
      NotificationView nvMessage, RecyclerView rcvMe, TextView tvCoupons, TextView tvEdit,
      TextView tvEmail, TextView tvLikes, TextView tvName, TextView tvOrder, TextView tvWishlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSetting = ibSetting;
    this.ivHead = ivHead;
    this.linerCoupons = linerCoupons;
    this.linerLikes = linerLikes;
    this.linerOrder = linerOrder;
    this.linerWishlist = linerWishlist;
    this.nvMessage = nvMessage;
    this.rcvMe = rcvMe;
    this.tvCoupons = tvCoupons;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvWishlist = tvWishlist;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated fragment_me layout instead of inflating a
   * new one.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
