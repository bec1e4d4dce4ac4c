/*
 * Hands CreditDataHistoryRepository instances to Dagger, building each from the Context supplied
 * by the held provider.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditDataHistoryRepository_Factory implements Factory<CreditDataHistoryRepository> {
  private final Provider<Context> contextProvider;

  public CreditDataHistoryRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditDataHistoryRepository get() {
    // A new repository is built on every call, and the provider is queried again each time.
    return new CreditDataHistoryRepository(contextProvider.get());
  }

  public static Factory<CreditDataHistoryRepository> create(Provider<Context> contextProvider) {
    return new CreditDataHistoryRepository_Factory(contextProvider);
  }
}
