/*
 * Builds HotSearchDataRepository for Dagger from the Context given by the held provider.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchDataRepository_Factory implements Factory<HotSearchDataRepository> {
  private final Provider<Context> contextProvider;

  public HotSearchDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HotSearchDataRepository get() {
    // The provider is read and a new repository is built on every call, so instances are not
    // shared.
    return new HotSearchDataRepository(contextProvider.get());
  }

  public static Factory<HotSearchDataRepository> create(Provider<Context> contextProvider) {
    return new HotSearchDataRepository_Factory(contextProvider);
  }
}
