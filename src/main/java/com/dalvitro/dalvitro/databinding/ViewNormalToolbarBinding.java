/*
 * Holds typed references to the views of the normal toolbar layout: a back button, a
 * NotificationView, a right-hand image and text, the Toolbar itself and a title. It declares no
 * bound variables, so callers drive these views directly once they have the binding. Static
 * inflate and bind overloads supply DataBindingUtil's default component where none is given and
 * delegate to the ViewDataBinding base with the toolbar layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

public abstract class ViewNormalToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  /**
   * Declared as the project's NotificationView rather than a plain button, so callers get that
   * class's own methods.
   */
  @NonNull
  public final NotificationView ibBag;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored unchanged; several share a type, such as the two TextViews, so
   * swapping them in a call would compile but point fields at the wrong views.
   */
  protected ViewNormalToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, NotificationView ibBag, ImageView ivRight, Toolbar toolbar,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ibBag = ibBag;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the toolbar layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewNormalToolbarBinding>inflateInternal(inflater, R.layout.view_normal_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewNormalToolbarBinding>inflateInternal(inflater, R.layout.view_normal_toolbar, null, false, component);
  }

  public static ViewNormalToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNormalToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the toolbar layout.
    return (ViewNormalToolbarBinding)bind(component, view, R.layout.view_normal_toolbar);
  }
}
