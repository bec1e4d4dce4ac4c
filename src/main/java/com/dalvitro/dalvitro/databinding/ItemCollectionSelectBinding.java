/*
 * Abstract binding for the item_collection_select layout that exposes a LinearLayout, linearSolid,
 * and a TextView, tvTag, with no variables. The inflate overloads pass the layout id to
 * inflateInternal with the default or a given component, and bind wraps a view that is already
 * inflated; the concrete subclass finds the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemCollectionSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearSolid;

  @NonNull
  public final TextView tvTag;

  /**
   * The views arrive in this order from the subclass, linearSolid first and then tvTag.
   */
  protected ItemCollectionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearSolid, TextView tvTag) {
    // The base class receives the number of observable slots, which is 0 in the shown subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearSolid = linearSolid;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionSelectBinding>inflateInternal(inflater, R.layout.item_collection_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached.
    return ViewDataBinding.<ItemCollectionSelectBinding>inflateInternal(inflater, R.layout.item_collection_select, null, false, component);
  }

  public static ItemCollectionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_collection_select.
    return (ItemCollectionSelectBinding)bind(component, view, R.layout.item_collection_select);
  }
}
