/*
 * Defines the abstract binding for the item_simple_product layout, which holds eight views as
 * final fields plus a bindable ProductListViewModule. Callers get an instance through inflate or
 * bind and then give it a model through setViewModule. The subclass implements that setter to
 * store the model, watch it for changes and schedule a rebind. getViewModule returns whatever
 * model was last stored, or null before any. The overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ItemSimpleProductBinding extends ViewDataBinding {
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

  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * The subclass must pass views in exactly this parameter order. Swapping two views of the same
   * type would still compile but would wire the wrong widgets.
   */
  protected ItemSimpleProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icList, ImageView imageView, ImageView imgView, RelativeLayout linearAll,
      TextView tv1, TextView tv2, TextView tv3, TextView tvSale) {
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
   * Implementations must assign mViewModule, otherwise getViewModule and the binding pass would
   * not see the new model.
   */
  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_simple_product through ViewDataBinding; root supplies layout parameters and is
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemSimpleProductBinding>inflateInternal(inflater, R.layout.item_simple_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root still has to be added to a view hierarchy by
    // the caller.
    return ViewDataBinding.<ItemSimpleProductBinding>inflateInternal(inflater, R.layout.item_simple_product, null, false, component);
  }

  public static ItemSimpleProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_simple_product inflation.
    return (ItemSimpleProductBinding)bind(component, view, R.layout.item_simple_product);
  }
}
