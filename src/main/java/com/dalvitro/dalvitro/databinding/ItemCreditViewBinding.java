/*
 * Typed access to the item_credit_view layout, with one exposed TextView, tvTime, and one bindable
 * CreditEntity. The subclass supplies setCredit, which stores the value in mCredit and triggers
 * the rebind that copies its fields into the layout. getCredit reads that same field back. The
 * static inflate and bind methods create instances, or attach them to an existing tree, through
 * the data-binding runtime.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CreditEntity;

public abstract class ItemCreditViewBinding extends ViewDataBinding {
  /**
   * Filled from the binding array by the subclass constructor; ItemCreditViewBindingImpl never
   * writes to it.
   */
  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CreditEntity mCredit;

  protected ItemCreditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value in mCredit, so getCredit returns it afterwards.
   */
  public abstract void setCredit(@Nullable CreditEntity credit);

  @Nullable
  public CreditEntity getCredit() {
    return mCredit;
  }

  @NonNull
  public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditViewBinding>inflateInternal(inflater, R.layout.item_credit_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<ItemCreditViewBinding>inflateInternal(inflater, R.layout.item_credit_view, null, false, component);
  }

  public static ItemCreditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's ViewDataBinding result to this type.
    return (ItemCreditViewBinding)bind(component, view, R.layout.item_credit_view);
  }
}
