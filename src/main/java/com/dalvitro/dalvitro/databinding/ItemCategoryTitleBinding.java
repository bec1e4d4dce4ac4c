/*
 * Abstract binding for the item_category_title layout that exposes five views: an ImageView, a
 * LinearLayout, a RecyclerView, a TextView and a plain View. It declares no variables, so it only
 * provides typed access to these views. The inflate overloads pass the layout id to
 * inflateInternal with the default or a given component, and bind attaches to a view that is
 * already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

public abstract class ItemCategoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linerAging;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view01;

  /**
   * The subclass must pass the views in this parameter order; each is stored in the public field
   * of the same name.
   */
  protected ItemCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, LinearLayout linerAging, RecyclerView rcvCategory, TextView tvTitle,
      View view01) {
    // _localFieldCount reserves observable slots in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.linerAging = linerAging;
    this.rcvCategory = rcvCategory;
    this.tvTitle = tvTitle;
    this.view01 = view01;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryTitleBinding>inflateInternal(inflater, R.layout.item_category_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent LayoutParams.
    return ViewDataBinding.<ItemCategoryTitleBinding>inflateInternal(inflater, R.layout.item_category_title, null, false, component);
  }

  public static ItemCategoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_category_title.
    return (ItemCategoryTitleBinding)bind(component, view, R.layout.item_category_title);
  }
}
