/*
 * Links the item_notification_setting layout to a NotificationTypeEntity. It keeps the layout's
 * switch as a field and the current entity in mType. Its static inflate and bind factories all go
 * through ViewDataBinding with R.layout.item_notification_setting. A subclass supplies setType,
 * which stores the entity and schedules a refresh of the views, and getType returns whatever was
 * last stored, which may be null.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.NotificationTypeEntity;

public abstract class ItemNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat scSetting;

  /**
   * Written by the subclass's setType and read back by getType, and stays null until a type is
   * set.
   */
  @Bindable
  protected NotificationTypeEntity mType;

  /**
   * The subclass finds the switch in the inflated layout and passes it in. _localFieldCount is the
   * number of observable objects the binding may register.
   */
  protected ItemNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat scSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scSetting = scSetting;
  }

  public abstract void setType(@Nullable NotificationTypeEntity type);

  @Nullable
  public NotificationTypeEntity getType() {
    return mType;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent, so the root's layout
    // parameters are built for that parent even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the layout's root is inflated with no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, null, false, component);
  }

  public static ItemNotificationSettingBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_notification_setting instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationSettingBinding)bind(component, view, R.layout.item_notification_setting);
  }
}
