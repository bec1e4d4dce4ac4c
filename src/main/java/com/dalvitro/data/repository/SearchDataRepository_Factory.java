/*
 * A Dagger Factory that builds a new SearchDataRepository on every get(), taking a Context from
 * the Provider each time; the static create() just wraps the constructor, and nothing is cached.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  private final Provider<Context> contextProvider;

  public SearchDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchDataRepository get() {
    return new SearchDataRepository(contextProvider.get());
  }

  public static Factory<SearchDataRepository> create(Provider<Context> contextProvider) {
    return new SearchDataRepository_Factory(contextProvider);
  }
}
