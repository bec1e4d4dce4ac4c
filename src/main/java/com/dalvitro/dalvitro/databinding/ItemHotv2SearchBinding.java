/*
 * Typed access to the item_hotv2_search layout, exposing one TextView, tvTag, and no variables.
 * The inflate overloads create the tree from that layout, and the bind overloads attach to an
 * existing one. All of them go through the ViewDataBinding runtime.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemHotv2SearchBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor; ItemHotv2SearchBindingImpl never writes its text.
   */
  @NonNull
  public final TextView tvTag;

  protected ItemHotv2SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotv2SearchBinding>inflateInternal(inflater, R.layout.item_hotv2_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root the caller must add to a
    // container.
    return ViewDataBinding.<ItemHotv2SearchBinding>inflateInternal(inflater, R.layout.item_hotv2_search, null, false, component);
  }

  public static ItemHotv2SearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotv2SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's ViewDataBinding result to this type.
    return (ItemHotv2SearchBinding)bind(component, view, R.layout.item_hotv2_search);
  }
}
