/*
 * Holds the product header layout's views as final fields, along with the two values its
 * expressions read: a presenter used as the handler and a product view module. Subclasses store
 * those values through the abstract setters and fill the view fields through the protected
 * constructor. The static inflate and bind methods produce an instance for the view_product_head
 * layout. Each overload without a component argument forwards to the deprecated overload that
 * takes one, passing DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

public abstract class ViewProductHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibDescription;

  @NonNull
  public final ImageButton ibReview;

  /**
   * Read back by getHandler; only a subclass setter writes it, and nothing in this class observes
   * changes made inside the presenter.
   */
  @Bindable
  protected ProductDetailPresenter mHandler;

  /**
   * Read back by getProduct and written only through the abstract setProduct, so any observation
   * of the product has to be set up by the subclass.
   */
  @Bindable
  protected ProductDetailViewModule mProduct;

  /**
   * Binding of the included variant-select layout; it is a separate binding object with its own
   * variables, not a plain view.
   */
  @NonNull
  public final ViewProductSelectBinding includeVariantSelect;

  @NonNull
  public final ImageView ivPlane;

  /**
   * A project view type rather than a plain ImageView, so anything set on it goes through that
   * class.
   */
  @NonNull
  public final LikeButton ivSave;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShippingPromotion;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlReturnPolicy;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFreeShipping;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewNum;

  /**
   * Wraps a ViewStub, so the promotion view and its binding exist only after the stub is inflated;
   * until then getBinding returns null.
   */
  @NonNull
  public final ViewStubProxy vsPromotion;

  protected ViewProductHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibDescription, ImageButton ibReview,
      ViewProductSelectBinding includeVariantSelect, ImageView ivPlane, LikeButton ivSave,
      LinearLayout llComments, LinearLayout llSave, LinearLayout llShare,
      LinearLayout llShippingPromotion, RelativeLayout rlDescription, RelativeLayout rlReturnPolicy,
      TextView tv1, TextView tvDescription, TextView tvFreeShipping, TextView tvMaxPrice,
      TextView tvMinPrice, TextView tvName, TextView tvReviewNum, ViewStubProxy vsPromotion) {
    // The base constructor takes the root and the number of observable slots before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDescription = ibDescription;
    this.ibReview = ibReview;
    this.includeVariantSelect = includeVariantSelect;
    // Registers the included binding as a child of this one, which is why the field must be
    // assigned on the line above.
    setContainedBinding(this.includeVariantSelect);
    this.ivPlane = ivPlane;
    this.ivSave = ivSave;
    this.llComments = llComments;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShippingPromotion = llShippingPromotion;
    this.rlDescription = rlDescription;
    this.rlReturnPolicy = rlReturnPolicy;
    this.tv1 = tv1;
    this.tvDescription = tvDescription;
    this.tvFreeShipping = tvFreeShipping;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
    this.tvReviewNum = tvReviewNum;
    this.vsPromotion = vsPromotion;
  }

  /**
   * Subclasses store the presenter and schedule a rebind; null is allowed and clears the handler.
   */
  public abstract void setHandler(@Nullable ProductDetailPresenter Handler);

  @Nullable
  public ProductDetailPresenter getHandler() {
    return mHandler;
  }

  /**
   * Subclasses store the product and schedule a rebind; a null product makes the bound views fall
   * back to empty or default values.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule Product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component and forwards to the four-argument
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_product_head, attaches it to root only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<ViewProductHeadBinding>inflateInternal(inflater, R.layout.view_product_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewProductHeadBinding>inflateInternal(inflater, R.layout.view_product_head, null, false, component);
  }

  public static ViewProductHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewProductHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast is needed because the base
    // bind returns ViewDataBinding.
    return (ViewProductHeadBinding)bind(component, view, R.layout.view_product_head);
  }
}
