/*
 * Exposes the header_product_detail_view layout together with a single bindable variable, product,
 * of type ProductDetailViewModule. Callers create the binding through inflate or bind and then
 * call setProduct, which the concrete subclass implements to record the value and schedule a
 * rebind. getProduct simply returns whatever value was last set. No view fields are public, so
 * data reaches the screen only through this variable and never through direct view access.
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
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;

public abstract class HeaderProductDetailViewBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setProduct, and only the subclass writes it; it stays null
   * until a product is supplied.
   */
  @Bindable
  protected ProductDetailViewModule mProduct;

  protected HeaderProductDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must also start observing the object and mark the binding dirty; assigning mProduct
   * alone would not refresh the view.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    // Returns null if setProduct has not yet been called or was given null.
    return mProduct;
  }

  @NonNull
  public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component installed for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<HeaderProductDetailViewBinding>inflateInternal(inflater, R.layout.header_product_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<HeaderProductDetailViewBinding>inflateInternal(inflater, R.layout.header_product_detail_view, null, false, component);
  }

  public static HeaderProductDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderProductDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Yields this type only if the view is tagged as the root of header_product_detail_view.
    return (HeaderProductDetailViewBinding)bind(component, view, R.layout.header_product_detail_view);
  }
}
