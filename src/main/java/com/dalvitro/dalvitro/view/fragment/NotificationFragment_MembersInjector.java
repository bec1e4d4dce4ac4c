/*
 * Dagger members injector for NotificationFragment: create wraps a provider of
 * NotificationDataRepository, and injectMembers takes one repository from it per call and passes
 * it to injectRepository, which writes the fragment's repository field directly.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.repository.NotificationDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationDataRepository> repositoryProvider;

  public NotificationFragment_MembersInjector(
      Provider<NotificationDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationDataRepository> repositoryProvider) {
    return new NotificationFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field with no check of its own, so the field must be visible from this package.
   */
  public static void injectRepository(NotificationFragment instance,
      NotificationDataRepository repository) {
    instance.repository = repository;
  }
}
