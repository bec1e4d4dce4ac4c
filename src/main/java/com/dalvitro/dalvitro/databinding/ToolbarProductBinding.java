/*
 * Gives typed access to the back button, bag notification view and title of the toolbar_product
 * layout, and offers static ways to obtain it. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default binding component and pass it to their deprecated
 * counterparts. Those counterparts do the work: inflate hands R.layout.toolbar_product to
 * ViewDataBinding.inflateInternal, and bind binds an already inflated view under the same layout
 * id.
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
import com.dalvitro.dalvitro.view.customview.NotificationView;

public abstract class ToolbarProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final NotificationView ibBag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views that the concrete subclass has located; the super call records the
   * binding component, the root view and how many local fields are observed.
   */
  protected ToolbarProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, NotificationView ibBag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ibBag = ibBag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns its
    // binding cast to this type.
    return ViewDataBinding.<ToolbarProductBinding>inflateInternal(inflater, R.layout.toolbar_product, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached, so the root element's
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ToolbarProductBinding>inflateInternal(inflater, R.layout.toolbar_product, null, false, component);
  }

  public static ToolbarProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a toolbar_product layout.
    return (ToolbarProductBinding)bind(component, view, R.layout.toolbar_product);
  }
}
