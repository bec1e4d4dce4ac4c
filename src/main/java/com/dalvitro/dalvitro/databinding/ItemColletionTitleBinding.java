/*
 * Gives typed access to the item_colletion_title layout, which has no views or variables exposed
 * here. The inflate methods build the view tree from that layout, and the bind methods wrap a tree
 * that was already inflated from it. Both go through the ViewDataBinding runtime, which returns
 * the instance it creates for that layout.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemColletionTitleBinding extends ViewDataBinding {
  /**
   * Subclasses pass the layout's root and the count of observable fields they watch;
   * ItemColletionTitleBindingImpl passes 0.
   */
  protected ItemColletionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemColletionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColletionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColletionTitleBinding>inflateInternal(inflater, R.layout.item_colletion_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColletionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColletionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemColletionTitleBinding>inflateInternal(inflater, R.layout.item_colletion_title, null, false, component);
  }

  public static ItemColletionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColletionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the runtime lookup to this type.
    return (ItemColletionTitleBinding)bind(component, view, R.layout.item_colletion_title);
  }
}
