/*
 * Dagger members injector that fills NotificationSettingActivity's repository field with a
 * NotificationDataRepository.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.NotificationDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingActivity_MembersInjector implements MembersInjector<NotificationSettingActivity> {
  private final Provider<NotificationDataRepository> repositoryProvider;

  public NotificationSettingActivity_MembersInjector(
      Provider<NotificationDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NotificationSettingActivity> create(
      Provider<NotificationDataRepository> repositoryProvider) {
    return new NotificationSettingActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingActivity instance) {
    // Reads the provider each time injectMembers runs, so a second call overwrites the field with
    // whatever the provider returns then.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(NotificationSettingActivity instance,
      NotificationDataRepository repository) {
    instance.repository = repository;
  }
}
