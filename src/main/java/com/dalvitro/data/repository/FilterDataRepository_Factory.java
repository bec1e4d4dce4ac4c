/*
 * Provides FilterDataRepository to Dagger by passing the Context from the stored provider into the
 * constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataRepository_Factory implements Factory<FilterDataRepository> {
  private final Provider<Context> contextProvider;

  public FilterDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterDataRepository get() {
    // Each get() call yields a separate repository instance.
    return new FilterDataRepository(contextProvider.get());
  }

  public static Factory<FilterDataRepository> create(Provider<Context> contextProvider) {
    return new FilterDataRepository_Factory(contextProvider);
  }
}
