/*
 * Provides OrderDataRepository to Dagger, passing the Context from the stored provider into the
 * constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDataRepository_Factory implements Factory<OrderDataRepository> {
  private final Provider<Context> contextProvider;

  public OrderDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDataRepository get() {
    // Every get() call creates a separate repository instance.
    return new OrderDataRepository(contextProvider.get());
  }

  public static Factory<OrderDataRepository> create(Provider<Context> contextProvider) {
    return new OrderDataRepository_Factory(contextProvider);
  }
}
