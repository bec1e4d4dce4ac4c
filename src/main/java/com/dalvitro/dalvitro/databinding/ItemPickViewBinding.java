/*
 * Gives item_pick_view typed references to its image and text views and a slot for a
 * PickColletionEntity. It also offers static entry points that either inflate the layout or wrap
 * an already-inflated view. The overloads without a component pass DataBindingUtil's default
 * component, and every path ends in ViewDataBinding's inflate or bind for R.layout.item_pick_view.
 * A subclass must provide setPick, which stores the entity and schedules the views to be
 * refreshed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.PickColletionEntity;

public abstract class ItemPickViewBinding extends ViewDataBinding {
  /**
   * All view fields are assigned once in the constructor from the views the subclass found and are
   * never reassigned.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @Bindable
  protected PickColletionEntity mPick;

  /**
   * The order of the view parameters is a contract with the subclass, which casts its bindings
   * array into exactly this sequence.
   */
  protected ItemPickViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5,
      LinearLayout linearTop, TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.linearTop = linearTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Implementations store the entity and request a rebind, so the views change later, not within
   * the call.
   */
  public abstract void setPick(@Nullable PickColletionEntity pick);

  @Nullable
  public PickColletionEntity getPick() {
    return mPick;
  }

  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true, the inflated view is added to root right
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type: the binding comes back cast to
    // ItemPickViewBinding.
    return ViewDataBinding.<ItemPickViewBinding>inflateInternal(inflater, R.layout.item_pick_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout_ attributes have no parent to resolve against and
    // the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPickViewBinding>inflateInternal(inflater, R.layout.item_pick_view, null, false, component);
  }

  /**
   * For a view already inflated from item_pick_view. Views from any other layout id are not served
   * by this layout's binding.
   */
  public static ItemPickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPickViewBinding)bind(component, view, R.layout.item_pick_view);
  }
}
