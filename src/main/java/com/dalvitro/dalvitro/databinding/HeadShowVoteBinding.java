/*
 * Holds typed references to the views of the head_show_vote layout so callers can reach them
 * without looking each one up by id. The static inflate methods create the layout and its binding
 * together, and the bind methods wrap a view that already exists. Each path ends in the base
 * class's inflateInternal or bind, which choose the concrete subclass for R.layout.head_show_vote.
 * The view fields are final and are set once, in the constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * The class is abstract, so callers get an instance only through inflate or bind and never
 * construct one directly.
 */
public abstract class HeadShowVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linerMore;

  @NonNull
  public final RecyclerView rcvPreOrder;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSku;

  /**
   * Subclasses pass the views in this exact order, and the arguments are matched by position only.
   * Two views of the same type that are swapped, such as tvMax and tvMin, would still compile but
   * would bind to the wrong widgets.
   */
  protected HeadShowVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout linerMore, RecyclerView rcvPreOrder,
      RelativeLayout relativeHead, RelativeLayout relativeTitle, TextView tvMax, TextView tvMin,
      TextView tvName, TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.linerMore = linerMore;
    this.rcvPreOrder = rcvPreOrder;
    this.relativeHead = relativeHead;
    this.relativeTitle = relativeTitle;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvSku = tvSku;
  }

  @NonNull
  public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so most callers never pass a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to compute layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<HeadShowVoteBinding>inflateInternal(inflater, R.layout.head_show_vote, root, attachToRoot, component);
  }

  @NonNull
  public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the inflated views get no layout parameters from a
    // parent.
    return ViewDataBinding.<HeadShowVoteBinding>inflateInternal(inflater, R.layout.head_show_vote, null, false, component);
  }

  public static HeadShowVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadShowVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's tag marks it as the root of head_show_vote; a view from
    // another layout does not yield this type.
    return (HeadShowVoteBinding)bind(component, view, R.layout.head_show_vote);
  }
}
