/*
 * Hands NotificationDataRepository to Dagger, building each instance from the Context returned by
 * the held provider.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDataRepository_Factory implements Factory<NotificationDataRepository> {
  private final Provider<Context> contextProvider;

  public NotificationDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDataRepository get() {
    // No caching: each call asks the provider again and constructs a new repository.
    return new NotificationDataRepository(contextProvider.get());
  }

  public static Factory<NotificationDataRepository> create(Provider<Context> contextProvider) {
    return new NotificationDataRepository_Factory(contextProvider);
  }
}
