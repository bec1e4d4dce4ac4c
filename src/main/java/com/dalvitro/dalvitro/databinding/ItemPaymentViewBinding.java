/*
 * Gives typed access to the views of the item_payment_view layout, either by inflating that layout
 * or by wrapping a view tree already inflated from it. Every factory method ends in the data
 * binding library with R.layout.item_payment_view, and the library builds the concrete subclass,
 * which looks each view up by id and passes it to the protected constructor. The nineteen view
 * fields are then fixed for the life of the binding, so callers read them directly instead of
 * searching the tree.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Abstract because the view lookup and the rebind cycle live in the subclass; callers should
 * obtain instances only through inflate or bind.
 */
public abstract class ItemPaymentViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editCpf;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final HorizontalScrollView horizontalMexico;

  @NonNull
  public final ImageButton ibCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final LinearLayout lineCode;

  /**
   * Typed as an ImageView, so the view with this id in the layout must be an ImageView or the
   * subclass's cast fails at runtime.
   */
  @NonNull
  public final ImageView lineCpf;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearCpf;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final AppCompatRadioButton rbPay;

  @NonNull
  public final RelativeLayout reCpf;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPaypal;

  @NonNull
  public final View viewRedPoint;

  /**
   * The subclass passes views by position. Several parameters share a type (three EditTexts, three
   * ImageViews, four LinearLayouts), so swapping two of them still compiles but binds the wrong
   * view.
   */
  protected ItemPaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCode, EditText editCode, EditText editCpf, EditText editEmail,
      HorizontalScrollView horizontalMexico, ImageButton ibCode, ImageView ivBack,
      ImageView ivPayIcon, LinearLayout lineCode, ImageView lineCpf, LinearLayout linearAdd,
      LinearLayout linearCpf, LinearLayout linearEmail, AppCompatRadioButton rbPay,
      RelativeLayout reCpf, TextView tvDocument, TextView tvPayName, TextView tvPaypal,
      View viewRedPoint) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCode = btCode;
    this.editCode = editCode;
    this.editCpf = editCpf;
    this.editEmail = editEmail;
    this.horizontalMexico = horizontalMexico;
    this.ibCode = ibCode;
    this.ivBack = ivBack;
    this.ivPayIcon = ivPayIcon;
    this.lineCode = lineCode;
    this.lineCpf = lineCpf;
    this.linearAdd = linearAdd;
    this.linearCpf = linearCpf;
    this.linearEmail = linearEmail;
    this.rbPay = rbPay;
    this.reCpf = reCpf;
    this.tvDocument = tvDocument;
    this.tvPayName = tvPayName;
    this.tvPaypal = tvPaypal;
    this.viewRedPoint = viewRedPoint;
  }

  @NonNull
  public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new root is not added to root, although root still supplies its
    // layout parameters.
    return ViewDataBinding.<ItemPaymentViewBinding>inflateInternal(inflater, R.layout.item_payment_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached and without parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<ItemPaymentViewBinding>inflateInternal(inflater, R.layout.item_payment_view, null, false, component);
  }

  public static ItemPaymentViewBinding bind(@NonNull View view) {
    // For a view tree inflated from item_payment_view; it uses the default component like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns a ViewDataBinding, which the
    // cast narrows to this type.
    return (ItemPaymentViewBinding)bind(component, view, R.layout.item_payment_view);
  }
}
