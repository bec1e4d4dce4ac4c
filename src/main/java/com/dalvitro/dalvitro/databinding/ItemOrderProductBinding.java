/*
 * Describes the item_order_product row. It exposes eight of the row's views as final fields, three
 * images, a RelativeLayout container and four text views, together with one bindable
 * ProductListViewModule. Callers create it through inflate, or wrap an already inflated view with
 * bind. All of these resolve to ViewDataBinding with R.layout.item_order_product. A subclass
 * implements setViewModule, and getViewModule returns the module last stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout linearAll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSale;

  /**
   * Stored by the subclass's setViewModule and returned as is by getViewModule. It stays null
   * until a module is set.
   */
  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * The subclass passes the views in this parameter order. The three ImageViews and four TextViews
   * share types, so a swap among them still compiles but binds the wrong view.
   */
  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icList, ImageView imageView, ImageView imgView, RelativeLayout linearAll, TextView tv1,
      TextView tv2, TextView tv3, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icList = icList;
    this.imageView = imageView;
    this.imgView = imgView;
    this.linearAll = linearAll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSale = tvSale;
  }

  /**
   * The subclass decides how storing the module refreshes the row's views.
   */
  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent for the root's layout
    // parameters. attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate variant ends here or at the parentless call below, always with the
    // item_order_product layout id.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_order_product instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really comes from the item_order_product layout.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
