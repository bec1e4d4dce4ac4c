/*
 * Provides CategoryDataRepository to Dagger, reading the Context from the stored provider each
 * time an instance is needed.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryDataRepository_Factory implements Factory<CategoryDataRepository> {
  private final Provider<Context> contextProvider;

  public CategoryDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryDataRepository get() {
    // Returns a new repository on every call rather than a shared one, so any scoping must come
    // from where this factory is used.
    return new CategoryDataRepository(contextProvider.get());
  }

  public static Factory<CategoryDataRepository> create(Provider<Context> contextProvider) {
    return new CategoryDataRepository_Factory(contextProvider);
  }
}
