/*
 * Gives typed access to the like image, notification view and shows text of the toolbar_vote
 * layout, and offers static ways to obtain it. The overloads without a component argument fetch
 * DataBindingUtil's default binding component and forward it to the deprecated overloads. Those
 * overloads pass R.layout.toolbar_vote to ViewDataBinding.inflateInternal when inflating, or use
 * the same layout id when binding an existing view.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

public abstract class ToolbarVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final NotificationView notificationView;

  @NonNull
  public final TextView tvShows;

  /**
   * Keeps only the references found by the concrete subclass; the super call stores the component,
   * the root and the observed local field count.
   */
  protected ToolbarVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, NotificationView notificationView, TextView tvShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.notificationView = notificationView;
    this.tvShows = tvShows;
  }

  @NonNull
  public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding cast
    // to this type.
    return ViewDataBinding.<ToolbarVoteBinding>inflateInternal(inflater, R.layout.toolbar_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached view whose root layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ToolbarVoteBinding>inflateInternal(inflater, R.layout.toolbar_vote, null, false, component);
  }

  public static ToolbarVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a toolbar_vote layout.
    return (ToolbarVoteBinding)bind(component, view, R.layout.toolbar_vote);
  }
}
