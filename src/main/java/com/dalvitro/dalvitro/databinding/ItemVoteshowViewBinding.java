/*
 * Abstract binding for the item_voteshow_view layout. It exposes the like image, the winner image,
 * the like container, and the like-count and view-count text views as final fields set once in the
 * constructor. It declares no data variable. The static inflate and bind overloads fill in the
 * default component where none is given and forward to ViewDataBinding with this layout's id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemVoteshowViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibLike;

  @NonNull
  public final ImageView ivWinner;

  @NonNull
  public final LinearLayout linerLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvViews;

  /**
   * The subclass passes the views in this parameter order and picks each one from its own slot, so
   * the two orders must stay in step.
   */
  protected ItemVoteshowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibLike, ImageView ivWinner, LinearLayout linerLike, TextView tvLikeNum,
      TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.ivWinner = ivWinner;
    this.linerLike = linerLike;
    this.tvLikeNum = tvLikeNum;
    this.tvViews = tvViews;
  }

  @NonNull
  public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemVoteshowViewBinding>inflateInternal(inflater, R.layout.item_voteshow_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<ItemVoteshowViewBinding>inflateInternal(inflater, R.layout.item_voteshow_view, null, false, component);
  }

  public static ItemVoteshowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoteshowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_voteshow_view layout.
    return (ItemVoteshowViewBinding)bind(component, view, R.layout.item_voteshow_view);
  }
}
