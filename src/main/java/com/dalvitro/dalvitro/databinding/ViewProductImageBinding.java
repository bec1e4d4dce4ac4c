/*
 * Binds the view_product_image layout to three values: a ProductImageAdapter used as the handler,
 * an Integer position and a String url. Getters read the protected fields, while setters are
 * abstract and left to subclasses. The static inflate and bind methods come in pairs. The
 * overloads without a component argument forward to the deprecated overloads with
 * DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter;

public abstract class ViewProductImageBinding extends ViewDataBinding {
  @Bindable
  protected ProductImageAdapter mHandler;

  /**
   * Declared as Integer, so it can be null; a caller that unboxes getPosition must handle that
   * case.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mUrl;

  /**
   * The layout exposes no view fields, so only the component, root and observable slot count go to
   * the base class.
   */
  protected ViewProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ProductImageAdapter Handler);

  @Nullable
  public ProductImageAdapter getHandler() {
    return mHandler;
  }

  /**
   * Subclasses store the position and schedule a rebind; null is accepted.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Subclasses store the url and schedule a rebind; null is accepted.
   */
  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_product_image, attaches it to root only when
    // attachToRoot is true, and casts the result to this type.
    return ViewDataBinding.<ViewProductImageBinding>inflateInternal(inflater, R.layout.view_product_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewProductImageBinding>inflateInternal(inflater, R.layout.view_product_image, null, false, component);
  }

  public static ViewProductImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewProductImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast is needed because the base bind
    // returns ViewDataBinding.
    return (ViewProductImageBinding)bind(component, view, R.layout.view_product_image);
  }
}
