/*
 * Typed binding for the item_self_question layout that holds a SelfContactQuestion and offers
 * static inflate and bind factories. It exposes no view fields, so callers reach the layout only
 * through the root view and the bound question. All factories resolve through ViewDataBinding with
 * R.layout.item_self_question. The overloads without a component use DataBindingUtil's default,
 * and the ones that take a component are deprecated.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.SelfContactQuestion;

public abstract class ItemSelfQuestionBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned as is by getQuestion; it is null until a question
   * is set.
   */
  @Bindable
  protected SelfContactQuestion mQuestion;

  /**
   * No views are passed up, so the base class keeps no view references for callers.
   */
  protected ItemSelfQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestion(@Nullable SelfContactQuestion question);

  @Nullable
  public SelfContactQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged; with attachToRoot true the inflated view
    // is added to root.
    return ViewDataBinding.<ItemSelfQuestionBinding>inflateInternal(inflater, R.layout.item_self_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemSelfQuestionBinding>inflateInternal(inflater, R.layout.item_self_question, null, false, component);
  }

  public static ItemSelfQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_self_question.
    return (ItemSelfQuestionBinding)bind(component, view, R.layout.item_self_question);
  }
}
