/*
 * Declares the typed view references and the product variable for the item_productv3_view layout,
 * leaving setProduct to a subclass that performs the actual binding. Its static inflate and bind
 * methods each create or attach a binding for that layout, and the forms without a component
 * argument delegate to the deprecated ones using DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductv3ViewBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton ibLike;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivMuticolor;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final RelativeLayout linearAll;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final RatingBar svRating;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvSale;

  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * Each view argument is the matching view from the root's bindings array, and _localFieldCount
   * is the number of observed objects passed on to the base class.
   */
  protected ItemProductv3ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView imgView, ImageView ivBuy, ImageView ivFree, ImageView ivMuticolor,
      ImageView ivProduct, ImageView ivPromotion, RelativeLayout linearAll, LinearLayout llPrice,
      SaleTextView saleText, RatingBar svRating, TextView tvCombinatorialTitle, TextView tvMaxPrice,
      TextView tvMinPrice, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.imgView = imgView;
    this.ivBuy = ivBuy;
    this.ivFree = ivFree;
    this.ivMuticolor = ivMuticolor;
    this.ivProduct = ivProduct;
    this.ivPromotion = ivPromotion;
    this.linearAll = linearAll;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.svRating = svRating;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvSale = tvSale;
  }

  /**
   * Implementations store the model, observe it, and request a rebind; views change only on the
   * next binding pass.
   */
  public abstract void setProduct(@Nullable ProductListViewModule Product);

  /**
   * Returns null until setProduct has been called.
   */
  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result has this type because the layout id passed is this binding's own layout.
    return ViewDataBinding.<ItemProductv3ViewBinding>inflateInternal(inflater, R.layout.item_productv3_view, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, the root view gets no layout parameters from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemProductv3ViewBinding>inflateInternal(inflater, R.layout.item_productv3_view, null, false, bindingComponent);
  }

  /**
   * The view should be the root of a layout inflated from item_productv3_view, since that layout
   * id is what bind passes on.
   */
  public static ItemProductv3ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemProductv3ViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds because the lookup uses this class's own layout id.
    return (ItemProductv3ViewBinding)bind(bindingComponent, view, R.layout.item_productv3_view);
  }
}
