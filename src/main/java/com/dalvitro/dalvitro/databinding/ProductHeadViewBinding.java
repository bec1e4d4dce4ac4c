/*
 * Declares the abstract binding for the product_head_view layout: public final references to its
 * views, nested bindings for two included layouts, two lazily inflated stubs, and the bindable
 * product model. A subclass supplies the views through the protected constructor and implements
 * setProduct; getProduct only reads what that subclass stored. The static inflate methods build
 * the view tree from the layout resource, bind attaches to a tree that is already inflated, and
 * the overloads without a component use the default binding component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;

/**
 * Callers hold this abstract type; which concrete subclass is created is decided by the
 * data-binding mapper for the layout resource.
 */
public abstract class ProductHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddToCart;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final Button btViewMoreReview;

  @NonNull
  public final ImageView ibDescription;

  @NonNull
  public final ImageView imgAgingView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFree;

  /**
   * Held as a plain View rather than a binding, so it is not registered as a contained binding and
   * is not rebound along with this one.
   */
  @NonNull
  public final View includeReview;

  /**
   * Nested binding for an included layout; the constructor links it to this binding as its
   * container.
   */
  @NonNull
  public final ViewVariantSelectBinding includeVariantSelect;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivPlane;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final LikeButton ivSave;

  @NonNull
  public final LinearLayout lineFirst;

  @NonNull
  public final LinearLayout linearCoupon;

  @NonNull
  public final LinearLayout linerAging;

  @NonNull
  public final LinearLayout linerCouponadd;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llReviewContainer;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShippingPromotion;

  @NonNull
  public final RatingBar rbReview;

  @NonNull
  public final RecyclerView rcvReviews;

  @NonNull
  public final RelativeLayout relativeButFree;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlReturnPolicy;

  @NonNull
  public final RelativeLayout rlShippingInfo;

  @NonNull
  public final RelativeLayout rlSizeChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAging;

  @NonNull
  public final TextView tvClearanceMsg;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFreeBuy;

  @NonNull
  public final TextView tvFreeShipping;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewBy;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShopnow;

  @NonNull
  public final TextView tvSku;

  /**
   * Second nested binding, linked the same way as includeVariantSelect.
   */
  @NonNull
  public final ViewModelInfoBinding viewModel;

  /**
   * Wraps a ViewStub, so its view and binding exist only after the stub is inflated; code using it
   * must check that first.
   */
  @NonNull
  public final ViewStubProxy vsFlash;

  @NonNull
  public final ViewStubProxy vsPre;

  @Bindable
  protected ProductViewModule mProduct;

  /**
   * Receives every view in a fixed order that the subclass's constructor must match;
   * _localFieldCount sizes the slots for observed objects.
   */
  protected ProductHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddToCart, Button btBuy, Button btViewMoreReview, ImageView ibDescription,
      ImageView imgAgingView, ImageView imgCopy, ImageView imgFree, View includeReview,
      ViewVariantSelectBinding includeVariantSelect, ImageView ivCrown, ImageView ivPlane,
      ImageView ivPromotion, LikeButton ivSave, LinearLayout lineFirst, LinearLayout linearCoupon,
      LinearLayout linerAging, LinearLayout linerCouponadd, LinearLayout llRating,
      LinearLayout llReviewContainer, LinearLayout llSave, LinearLayout llShare,
      LinearLayout llShippingPromotion, RatingBar rbReview, RecyclerView rcvReviews,
      RelativeLayout relativeButFree, RelativeLayout rlDescription, RelativeLayout rlReturnPolicy,
      RelativeLayout rlShippingInfo, RelativeLayout rlSizeChart, TextView tv1, TextView tvAging,
      TextView tvClearanceMsg, TextView tvDiscount, TextView tvFirst, TextView tvFreeBuy,
      TextView tvFreeShipping, TextView tvMaxPrice, TextView tvMinPrice, TextView tvName,
      TextView tvReviewBy, TextView tvReviewNum, TextView tvSave, TextView tvShopnow,
      TextView tvSku, ViewModelInfoBinding viewModel, ViewStubProxy vsFlash, ViewStubProxy vsPre) {
    // The base class is set up before any field is assigned, since setContainedBinding below
    // relies on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddToCart = btAddToCart;
    this.btBuy = btBuy;
    this.btViewMoreReview = btViewMoreReview;
    this.ibDescription = ibDescription;
    this.imgAgingView = imgAgingView;
    this.imgCopy = imgCopy;
    this.imgFree = imgFree;
    this.includeReview = includeReview;
    this.includeVariantSelect = includeVariantSelect;
    // Sets this binding as the nested one's container, so pending-binding requests on the nested
    // binding are carried out through this one.
    setContainedBinding(this.includeVariantSelect);
    this.ivCrown = ivCrown;
    this.ivPlane = ivPlane;
    this.ivPromotion = ivPromotion;
    this.ivSave = ivSave;
    this.lineFirst = lineFirst;
    this.linearCoupon = linearCoupon;
    this.linerAging = linerAging;
    this.linerCouponadd = linerCouponadd;
    this.llRating = llRating;
    this.llReviewContainer = llReviewContainer;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShippingPromotion = llShippingPromotion;
    this.rbReview = rbReview;
    this.rcvReviews = rcvReviews;
    this.relativeButFree = relativeButFree;
    this.rlDescription = rlDescription;
    this.rlReturnPolicy = rlReturnPolicy;
    this.rlShippingInfo = rlShippingInfo;
    this.rlSizeChart = rlSizeChart;
    this.tv1 = tv1;
    this.tvAging = tvAging;
    this.tvClearanceMsg = tvClearanceMsg;
    this.tvDiscount = tvDiscount;
    this.tvFirst = tvFirst;
    this.tvFreeBuy = tvFreeBuy;
    this.tvFreeShipping = tvFreeShipping;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
    this.tvReviewBy = tvReviewBy;
    this.tvReviewNum = tvReviewNum;
    this.tvSave = tvSave;
    this.tvShopnow = tvShopnow;
    this.tvSku = tvSku;
    this.viewModel = viewModel;
    setContainedBinding(this.viewModel);
    this.vsFlash = vsFlash;
    this.vsPre = vsPre;
  }

  /**
   * Implemented by the subclass, which stores the model in mProduct and schedules a rebind.
   */
  public abstract void setProduct(@Nullable ProductViewModule product);

  @Nullable
  public ProductViewModule getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot true the new tree is added to root; root also supplies layout parameters
   * when it is not null.
   */
  @NonNull
  public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which is passed to the generated binding.
   */
  @Deprecated
  @NonNull
  public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductHeadViewBinding>inflateInternal(inflater, R.layout.product_head_view, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the returned root view to a
   * parent itself.
   */
  @NonNull
  public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductHeadViewBinding>inflateInternal(inflater, R.layout.product_head_view, null, false, component);
  }

  /**
   * Attaches to a view already inflated from product_head_view, using the default component.
   */
  public static ProductHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from product_head_view; a binding already
    // attached to the view is returned instead of creating a new one.
    return (ProductHeadViewBinding)bind(component, view, R.layout.product_head_view);
  }
}
