/*
 * Delivers NotificationRepository to Dagger: get() resolves a NotificationDataRepository from
 * repositoryProvider, hands it to NotificationModule.provideNotificationRepository and returns the
 * result after a null check. The static proxy offers the same call for a caller that already holds
 * both the module and the data repository.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.NotificationDataRepository;
import com.garrivan.domain.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final NotificationModule module;

  /**
   * Consulted on every get(), so whether returned repositories are the same object follows this
   * provider's own scoping.
   */
  private final Provider<NotificationDataRepository> repositoryProvider;

  public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module,
      Provider<NotificationDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    return Preconditions.checkNotNull(module.provideNotificationRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationRepository> create(NotificationModule module,
      Provider<NotificationDataRepository> repositoryProvider) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Unlike get(), performs no null check, so a null from the module passes straight through.
   */
  public static NotificationRepository proxyProvideNotificationRepository(
      NotificationModule instance, NotificationDataRepository notificationDataRepository) {
    return instance.provideNotificationRepository(notificationDataRepository);
  }
}
