/*
 * Declares the typed view holder for the item_search_product layout: one public ImageView plus two
 * bindable strings, an image URL and a name, each with an abstract setter and a plain getter.
 * Callers get an instance through inflate, which builds the layout's views, or through bind, which
 * wraps views already inflated. Both routes go to ViewDataBinding with
 * R.layout.item_search_product. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). How a setter schedules the views to update is left to the
 * subclass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  /**
   * Read back by getImageUrl; it stays null until a setter assigns it.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. ivProduct is final and assigned only here,
   * so the caller must pass the image view taken from the inflated layout.
   */
  protected ItemSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but supplies the default binding component, so callers
    // need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is true the new views are added to root; otherwise
    // root only lends layout parameters and may be null.
    return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, null, false, component);
  }

  public static ItemSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view; the result is then
    // cast to this type.
    return (ItemSearchProductBinding)bind(component, view, R.layout.item_search_product);
  }
}
