/*
 * Abstract binding for the item_cardproduct layout that exposes the tv1 text view and a bindable
 * ProductListViewModule variable. The implementing class provides setViewModule, which stores the
 * value and triggers a rebind; getViewModule returns whatever was last stored in mViewModule. The
 * static inflate and bind overloads resolve the layout through inflateInternal or bind, using the
 * default component unless one is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ItemCardproductBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @Bindable
  protected ProductListViewModule mViewModule;

  protected ItemCardproductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
  }

  /**
   * getViewModule only reads mViewModule, so it is the implementing setter that keeps the two in
   * step.
   */
  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardproductBinding>inflateInternal(inflater, R.layout.item_cardproduct, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<ItemCardproductBinding>inflateInternal(inflater, R.layout.item_cardproduct, null, false, component);
  }

  public static ItemCardproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardproductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_cardproduct.
    return (ItemCardproductBinding)bind(component, view, R.layout.item_cardproduct);
  }
}
