/*
 * Gives typed access to the item_bag_domestic_country layout, exposing only the cbProduct image
 * and a bindable ShoppingCartWrapper.CountryDomestic. Every static inflate and bind method
 * resolves through ViewDataBinding with R.layout.item_bag_domestic_country. setData is implemented
 * by ItemBagDomesticCountryBindingImpl, which pushes the title and price into text views it keeps
 * private.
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
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;

public abstract class ItemBagDomesticCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbProduct;

  /**
   * Holds the value last passed to setData, null until then; getData returns it unchanged.
   */
  @Bindable
  protected ShoppingCartWrapper.CountryDomestic mData;

  /**
   * Only cbProduct is exposed here; the text views live privately in the subclass.
   */
  protected ItemBagDomesticCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProduct = cbProduct;
  }

  /**
   * Implementations store the value and schedule a rebind that refreshes the title, the shipping
   * text and its color.
   */
  public abstract void setData(@Nullable ShoppingCartWrapper.CountryDomestic data);

  @Nullable
  public ShoppingCartWrapper.CountryDomestic getData() {
    return mData;
  }

  @NonNull
  public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagDomesticCountryBinding>inflateInternal(inflater, R.layout.item_bag_domestic_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is unattached and lacks parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagDomesticCountryBinding>inflateInternal(inflater, R.layout.item_bag_domestic_country, null, false, component);
  }

  public static ItemBagDomesticCountryBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated item_bag_domestic_country layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBagDomesticCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBagDomesticCountryBinding)bind(component, view, R.layout.item_bag_domestic_country);
  }
}
