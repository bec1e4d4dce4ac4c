/*
 * Declares typed view handles for the edit profile layout and the factory methods that create
 * them. The handles cover the two name fields, a circular head image, and rows for birthday,
 * gender, address, email, password and photo. They also include the birthday and gender labels.
 * Unlike the category and countries bindings, this one has no included layouts, so the constructor
 * only stores the twelve views and links no child binding. All inflate and bind overloads resolve
 * to R.layout.activity_edit_profile, filling in the default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlChangeEmail;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  /**
   * The argument order is fixed by the subclass call. Swapping two views of the same type, such as
   * the two EditTexts or the four RelativeLayouts, still compiles but binds the wrong widgets.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFirstName, EditText etLastName, ImageView iv1, CircleImageView ivHead,
      LinearLayout llBirthday, LinearLayout llGender, RelativeLayout rlAddress,
      RelativeLayout rlChangeEmail, RelativeLayout rlChangePassword, RelativeLayout rlPhoto,
      TextView tvBirthday, TextView tvGender) {
    // _localFieldCount comes from the concrete subclass and sizes the observable slots the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.iv1 = iv1;
    this.ivHead = ivHead;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.rlAddress = rlAddress;
    this.rlChangeEmail = rlChangeEmail;
    this.rlChangePassword = rlChangePassword;
    this.rlPhoto = rlPhoto;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout params.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by the activity_edit_profile layout id.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
