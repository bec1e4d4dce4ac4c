/*
 * Abstract binding for the item_product_v2_view layout. It holds that layout's views as final
 * fields and the bound ProductListViewModule as mProduct, and leaves setProduct, which performs
 * the view updates, to a subclass. Static inflate and bind overloads create the binding through
 * ViewDataBinding and cast it to this type, using DataBindingUtil's default component unless one
 * is supplied.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductV2ViewBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton ibLike;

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
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Protected so that the subclass's setProduct can store the product. getProduct returns it, and
   * it stays null until a product is set.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The subclass passes in the views it mapped from the inflated layout, along with the number of
   * observed objects (_localFieldCount) it tracks.
   */
  protected ItemProductV2ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView ivBuy, ImageView ivFree, ImageView ivMuticolor,
      ImageView ivProduct, ImageView ivPromotion, LinearLayout llPrice, SaleTextView saleText,
      TextView tvCombinatorialTitle, TextView tvMaxPrice, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.ivBuy = ivBuy;
    this.ivFree = ivFree;
    this.ivMuticolor = ivMuticolor;
    this.ivProduct = ivProduct;
    this.ivPromotion = ivPromotion;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use whatever default component is registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_v2_view against root, attaching it only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<ItemProductV2ViewBinding>inflateInternal(inflater, R.layout.item_product_v2_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemProductV2ViewBinding>inflateInternal(inflater, R.layout.item_product_v2_view, null, false, component);
  }

  /**
   * For a view that is already inflated from item_product_v2_view, such as one found in a list
   * item.
   */
  public static ItemProductV2ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductV2ViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the given view using the layout id, then casts the result to this
    // type.
    return (ItemProductV2ViewBinding)bind(component, view, R.layout.item_product_v2_view);
  }
}
