/*
 * Abstract binding for the item_bag_summary layout that exposes only the llOrderDisplay container
 * and declares no variables. The inflate overloads reach inflateInternal with either the default
 * component or a given one, and bind attaches to a view that is already inflated; the concrete
 * subclass does the view lookup.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemBagSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOrderDisplay;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ItemBagSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOrderDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrderDisplay = llOrderDisplay;
  }

  @NonNull
  public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component so that callers don't need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagSummaryBinding>inflateInternal(inflater, R.layout.item_bag_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no parent
    // LayoutParams.
    return ViewDataBinding.<ItemBagSummaryBinding>inflateInternal(inflater, R.layout.item_bag_summary, null, false, component);
  }

  public static ItemBagSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_bag_summary.
    return (ItemBagSummaryBinding)bind(component, view, R.layout.item_bag_summary);
  }
}
