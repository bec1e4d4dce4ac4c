/*
 * Exposes the close button and apply text of the toolbar_filter_dialog layout, along with the
 * factory methods that produce a binding for it. The constructor stores ibClose and tvApply once.
 * The static inflate overloads create the views from the layout, and the bind overloads attach to
 * views that already exist. The short overloads pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones, which alone carry the layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ToolbarFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvApply;

  protected ToolbarFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClose, TextView tvApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.tvApply = tvApply;
  }

  @NonNull
  public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null, in which case the new root view is
    // added to it.
    return ViewDataBinding.<ToolbarFilterDialogBinding>inflateInternal(inflater, R.layout.toolbar_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root comes back unattached and without layout params resolved from a
    // parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ToolbarFilterDialogBinding>inflateInternal(inflater, R.layout.toolbar_filter_dialog, null, false, component);
  }

  public static ToolbarFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarFilterDialogBinding)bind(component, view, R.layout.toolbar_filter_dialog);
  }
}
