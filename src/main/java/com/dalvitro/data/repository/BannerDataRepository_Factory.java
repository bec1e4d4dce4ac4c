/*
 * Supplies BannerDataRepository instances to Dagger by taking a Context from the held provider and
 * passing it into the repository constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerDataRepository_Factory implements Factory<BannerDataRepository> {
  private final Provider<Context> contextProvider;

  public BannerDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerDataRepository get() {
    // Each get() call builds a new repository and asks the provider for a Context again, so
    // nothing is cached here.
    return new BannerDataRepository(contextProvider.get());
  }

  public static Factory<BannerDataRepository> create(Provider<Context> contextProvider) {
    return new BannerDataRepository_Factory(contextProvider);
  }
}
