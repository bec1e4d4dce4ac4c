/*
 * Abstract binding for the item_trackorder layout: it exposes the state image and the track list,
 * holds the TrackOrderModule variable, and offers static inflate and bind entry points. Each
 * shorter overload fills in the default binding component and forwards to a longer one. The longer
 * one hands this layout's id to ViewDataBinding, which creates the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule;

public abstract class ItemTrackorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView rvTrack;

  /**
   * Written only by setOrderModule in the subclass, which also registers the module for change
   * tracking. getOrderModule reads it back.
   */
  @Bindable
  protected TrackOrderModule mOrderModule;

  protected ItemTrackorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, RecyclerView rvTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.rvTrack = rvTrack;
  }

  public abstract void setOrderModule(@Nullable TrackOrderModule orderModule);

  @Nullable
  public TrackOrderModule getOrderModule() {
    return mOrderModule;
  }

  @NonNull
  public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemTrackorderBinding>inflateInternal(inflater, R.layout.item_trackorder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemTrackorderBinding>inflateInternal(inflater, R.layout.item_trackorder, null, false, component);
  }

  public static ItemTrackorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_trackorder layout. The base bind looks up
    // the binding by that layout id.
    return (ItemTrackorderBinding)bind(component, view, R.layout.item_trackorder);
  }
}
