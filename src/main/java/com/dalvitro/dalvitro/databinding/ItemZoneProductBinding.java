/*
 * Declares typed handles for the item_zone_product layout (a buy button, an image and three text
 * views) plus the ProductListViewModule variable that feeds them. Static inflate and bind
 * factories pass that layout id to ViewDataBinding, which returns the concrete subclass. Callers
 * then set a module through setViewModule and read it back with getViewModule.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Abstract, so view lookup and binding logic live in a subclass while callers depend only on these
 * fields and factories.
 */
public abstract class ItemZoneProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks.
   */
  protected ItemZoneProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuy, ImageView imageView2, TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.imageView2 = imageView2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    // Null until a module has been set.
    return mViewModule;
  }

  @NonNull
  public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemZoneProductBinding>inflateInternal(inflater, R.layout.item_zone_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets parent layout parameters only once it is
    // added somewhere.
    return ViewDataBinding.<ItemZoneProductBinding>inflateInternal(inflater, R.layout.item_zone_product, null, false, component);
  }

  public static ItemZoneProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZoneProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ItemZoneProductBinding)bind(component, view, R.layout.item_zone_product);
  }
}
