/*
 * Declares a @PerActivity Dagger component, built on ApplicationComponent and NotificationModule,
 * that injects the notification settings activity and the notification fragment.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.NotificationModule;
import com.dalvitro.dalvitro.view.activity.NotificationSettingActivity;
import com.dalvitro.dalvitro.view.fragment.NotificationFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = NotificationModule.class)
public interface NotificationComponent {

    void inject(NotificationSettingActivity notificationSettingActivity);

    void inject(NotificationFragment notificationFragment);
}
