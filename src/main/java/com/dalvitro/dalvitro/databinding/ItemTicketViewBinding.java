/*
 * Defines the abstract binding for the item_ticket_view layout, which exposes twenty-four views as
 * final fields: an EditText, plain and circular image views, linear and relative layouts, and text
 * views. It also declares a bindable TicketItemViewModule. Callers get an instance from inflate or
 * bind and hand it a model through setTicketViewModule, which a subclass implements.
 * getTicketViewModule returns the last model stored, or null before any. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTicketViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final CircleImageView ivCustomer;

  @NonNull
  public final ImageView ivSatisfied;

  @NonNull
  public final CircleImageView ivSupporter;

  @NonNull
  public final CircleImageView ivSupporterv1;

  @NonNull
  public final ImageView ivUnsatisfied;

  @NonNull
  public final LinearLayout linearSatisfied;

  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final LinearLayout linearUnsatisfied;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llSupporter;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rlTicket;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactTime;

  @NonNull
  public final TextView tvCustomerMessage;

  @NonNull
  public final TextView tvSatisfied;

  @NonNull
  public final TextView tvSupporterMessage;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUnsatisfied;

  @Bindable
  protected TicketItemViewModule mTicketViewModule;

  /**
   * Views are passed in this fixed order. Many parameters share a type (several ImageView,
   * LinearLayout and TextView), so a misordered call would still compile but would assign the
   * wrong widgets to fields.
   */
  protected ItemTicketViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView iv1, ImageView iv2, ImageView iv5, CircleImageView ivCustomer,
      ImageView ivSatisfied, CircleImageView ivSupporter, CircleImageView ivSupporterv1,
      ImageView ivUnsatisfied, LinearLayout linearSatisfied, LinearLayout linearSelect,
      LinearLayout linearUnsatisfied, LinearLayout llCustomer, LinearLayout llSupporter,
      RelativeLayout rlCustomer, RelativeLayout rlSupport, RelativeLayout rlTicket,
      TextView tvConfirm, TextView tvContactTime, TextView tvCustomerMessage, TextView tvSatisfied,
      TextView tvSupporterMessage, TextView tvTicket, TextView tvUnsatisfied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv5 = iv5;
    this.ivCustomer = ivCustomer;
    this.ivSatisfied = ivSatisfied;
    this.ivSupporter = ivSupporter;
    this.ivSupporterv1 = ivSupporterv1;
    this.ivUnsatisfied = ivUnsatisfied;
    this.linearSatisfied = linearSatisfied;
    this.linearSelect = linearSelect;
    this.linearUnsatisfied = linearUnsatisfied;
    this.llCustomer = llCustomer;
    this.llSupporter = llSupporter;
    this.rlCustomer = rlCustomer;
    this.rlSupport = rlSupport;
    this.rlTicket = rlTicket;
    this.tvConfirm = tvConfirm;
    this.tvContactTime = tvContactTime;
    this.tvCustomerMessage = tvCustomerMessage;
    this.tvSatisfied = tvSatisfied;
    this.tvSupporterMessage = tvSupporterMessage;
    this.tvTicket = tvTicket;
    this.tvUnsatisfied = tvUnsatisfied;
  }

  /**
   * Implementations must write mTicketViewModule so that getTicketViewModule returns the new
   * model.
   */
  public abstract void setTicketViewModule(@Nullable TicketItemViewModule ticketViewModule);

  @Nullable
  public TicketItemViewModule getTicketViewModule() {
    return mTicketViewModule;
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root gives layout parameters, and becomes the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ticket_view and returns the binding created for that layout.
    return ViewDataBinding.<ItemTicketViewBinding>inflateInternal(inflater, R.layout.item_ticket_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ItemTicketViewBinding>inflateInternal(inflater, R.layout.item_ticket_view, null, false, component);
  }

  public static ItemTicketViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_ticket_view inflation.
    return (ItemTicketViewBinding)bind(component, view, R.layout.item_ticket_view);
  }
}
