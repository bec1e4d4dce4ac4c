/*
 * Gives the notification settings activity and the notification fragment each a
 * NotificationDataRepository, built new from the application component's context on every
 * injection. The Builder needs only the application component; a NotificationModule passed to it
 * is null-checked and then dropped.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.NotificationModule;
import com.dalvitro.dalvitro.view.activity.NotificationSettingActivity;
import com.dalvitro.dalvitro.view.activity.NotificationSettingActivity_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.NotificationFragment;
import com.dalvitro.dalvitro.view.fragment.NotificationFragment_MembersInjector;
import com.dalvitro.data.repository.NotificationDataRepository;

import dagger.internal.Preconditions;

public final class DaggerNotificationComponent implements NotificationComponent {
  private ApplicationComponent applicationComponent;

  private DaggerNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a separate repository per call, so the activity and fragment never share one; a null
   * context throws NullPointerException with the shown message.
   */
  private NotificationDataRepository getNotificationDataRepository() {
    return new NotificationDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(NotificationSettingActivity notificationSettingActivity) {
    injectNotificationSettingActivity(notificationSettingActivity);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  private NotificationSettingActivity injectNotificationSettingActivity(NotificationSettingActivity instance) {
    NotificationSettingActivity_MembersInjector.injectRepository(instance, getNotificationDataRepository());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectRepository(instance, getNotificationDataRepository());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming ApplicationComponent when it was not set, before the
     * constructor copies the reference.
     */
    public NotificationComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    /**
     * Only rejects null and returns the builder; the module is never stored.
     */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
