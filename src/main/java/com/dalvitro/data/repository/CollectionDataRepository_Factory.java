/*
 * Builds CollectionDataRepository for Dagger by passing the Context from the held provider into
 * the repository constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDataRepository_Factory implements Factory<CollectionDataRepository> {
  private final Provider<Context> contextProvider;

  public CollectionDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectionDataRepository get() {
    // A new repository, with its own AppApi lookup, is created each time get() runs.
    return new CollectionDataRepository(contextProvider.get());
  }

  public static Factory<CollectionDataRepository> create(Provider<Context> contextProvider) {
    return new CollectionDataRepository_Factory(contextProvider);
  }
}
