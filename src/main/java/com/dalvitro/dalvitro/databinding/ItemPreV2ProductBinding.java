/*
 * Declares the view holder for the item_pre_v2_product layout: final references to its ten named
 * views, plus the bindable ProductListViewModule that those views display. Every static inflate
 * and bind factory routes into ViewDataBinding, which builds the concrete binding for this layout.
 * The overloads without a component argument fill in DataBindingUtil's default component. Callers
 * then pass a ProductListViewModule to setViewModule, which a subclass must implement, and can
 * read it back through getViewModule.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ItemPreV2ProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final LinearLayout liner01;

  @NonNull
  public final LinearLayout linerBack;

  @NonNull
  public final RatingBar svRating;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPercentage;

  /**
   * Written only by the subclass's setViewModule and null until that call, so getViewModule can
   * return null.
   */
  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * stored as given and never replaced, so they must come from the same inflated hierarchy as
   * _root.
   */
  protected ItemPreV2ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView iv01, LinearLayout liner01, LinearLayout linerBack,
      RatingBar svRating, TextView tv1, TextView tv2, TextView tvDiscount, TextView tvOff,
      TextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.iv01 = iv01;
    this.liner01 = liner01;
    this.linerBack = linerBack;
    this.svRating = svRating;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDiscount = tvDiscount;
    this.tvOff = tvOff;
    this.tvPercentage = tvPercentage;
  }

  /**
   * Implementations store the value in mViewModule and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemPreV2ProductBinding>inflateInternal(inflater, R.layout.item_pre_v2_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ItemPreV2ProductBinding>inflateInternal(inflater, R.layout.item_pre_v2_product, null, false, component);
  }

  public static ItemPreV2ProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreV2ProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_pre_v2_product hierarchy, whose binding
    // ViewDataBinding.bind resolves from the layout id.
    return (ItemPreV2ProductBinding)bind(component, view, R.layout.item_pre_v2_product);
  }
}
