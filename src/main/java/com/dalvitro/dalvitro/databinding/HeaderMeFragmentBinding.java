/*
 * Holds typed references to the views of the header_me_fragment layout: several rows built from
 * RelativeLayouts, four LinearLayout order entries each paired with a NotificationView, and
 * assorted icons and labels. The static inflate methods create the view tree together with its
 * binding, and the bind methods attach a binding to a tree that is already inflated. Both routes
 * go through the base class, which picks the concrete subclass from R.layout.header_me_fragment.
 * Every field is final and non-null and is assigned once in the constructor, so callers can read a
 * view right after inflate or bind returns. The class defines no variables, so it carries views
 * only and no data.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * The class is abstract; instances come only from inflate or bind, which return the concrete
 * subclass chosen for this layout.
 */
public abstract class HeaderMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgFriend;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivorders;

  /**
   * Each of the four order LinearLayouts below has a NotificationView of the matching name, for
   * example llOrderCancel with nvCancel.
   */
  @NonNull
  public final LinearLayout llOrderCancel;

  @NonNull
  public final LinearLayout llOrderProcessing;

  @NonNull
  public final LinearLayout llOrderReview;

  @NonNull
  public final LinearLayout llOrderShipped;

  /**
   * These fields use the app's own NotificationView type, so a layout change that puts a different
   * widget under these ids makes the cast in the subclass fail at runtime.
   */
  @NonNull
  public final NotificationView nvCancel;

  @NonNull
  public final NotificationView nvProcessing;

  @NonNull
  public final NotificationView nvReviewed;

  @NonNull
  public final NotificationView nvShipped;

  /**
   * Eight RelativeLayout rows follow; their ids match the rl_ names in the layout, apart from
   * rlWishList, which maps to rl_wishList.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlCredit;

  @NonNull
  public final RelativeLayout rlFriend;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlShows;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final RelativeLayout rlWishList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvUnpaid;

  @NonNull
  public final TextView tvVerify;

  /**
   * The parameters are grouped by view type and then sorted by name within each group. The
   * subclass passes array slots in this same order, and the match is by position only, so
   * reordering one side breaks the other without any compile error whenever the two views share a
   * type.
   */
  protected HeaderMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgFriend, ImageView iv1, ImageView iv2, ImageView iv3,
      ImageView iv4, ImageView ivFriend, ImageView ivorders, LinearLayout llOrderCancel,
      LinearLayout llOrderProcessing, LinearLayout llOrderReview, LinearLayout llOrderShipped,
      NotificationView nvCancel, NotificationView nvProcessing, NotificationView nvReviewed,
      NotificationView nvShipped, RelativeLayout rlCoupon, RelativeLayout rlCredit,
      RelativeLayout rlFriend, RelativeLayout rlHistory, RelativeLayout rlOrder,
      RelativeLayout rlShows, RelativeLayout rlVerify, RelativeLayout rlWishList, TextView tv1,
      TextView tvFriendTitle, TextView tvUnpaid, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgFriend = imgFriend;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivFriend = ivFriend;
    this.ivorders = ivorders;
    this.llOrderCancel = llOrderCancel;
    this.llOrderProcessing = llOrderProcessing;
    this.llOrderReview = llOrderReview;
    this.llOrderShipped = llOrderShipped;
    this.nvCancel = nvCancel;
    this.nvProcessing = nvProcessing;
    this.nvReviewed = nvReviewed;
    this.nvShipped = nvShipped;
    this.rlCoupon = rlCoupon;
    this.rlCredit = rlCredit;
    this.rlFriend = rlFriend;
    this.rlHistory = rlHistory;
    this.rlOrder = rlOrder;
    this.rlShows = rlShows;
    this.rlVerify = rlVerify;
    this.rlWishList = rlWishList;
    this.tv1 = tv1;
    this.tvFriendTitle = tvFriendTitle;
    this.tvUnpaid = tvUnpaid;
    this.tvVerify = tvVerify;
  }

  @NonNull
  public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so the same process-wide component applies
    // unless a caller passes another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to a parent itself; root only
    // supplies layout parameters.
    return ViewDataBinding.<HeaderMeFragmentBinding>inflateInternal(inflater, R.layout.header_me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one until it is
    // added somewhere.
    return ViewDataBinding.<HeaderMeFragmentBinding>inflateInternal(inflater, R.layout.header_me_fragment, null, false, component);
  }

  public static HeaderMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tagged as the root of header_me_fragment; a view from any
    // other layout is not turned into this type.
    return (HeaderMeFragmentBinding)bind(component, view, R.layout.header_me_fragment);
  }
}
