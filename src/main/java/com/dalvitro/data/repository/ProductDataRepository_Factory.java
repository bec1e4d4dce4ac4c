/*
 * A Dagger Factory that builds a new ProductDataRepository on every get(), taking a Context from
 * the Provider each time; the static create() just wraps the constructor, and nothing is cached.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataRepository_Factory implements Factory<ProductDataRepository> {
  private final Provider<Context> contextProvider;

  public ProductDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDataRepository get() {
    return new ProductDataRepository(contextProvider.get());
  }

  public static Factory<ProductDataRepository> create(Provider<Context> contextProvider) {
    return new ProductDataRepository_Factory(contextProvider);
  }
}
