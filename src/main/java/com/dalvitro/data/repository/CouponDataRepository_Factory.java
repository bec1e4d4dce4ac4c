/*
 * Provides CouponDataRepository to Dagger, taking a Context from the stored provider for each
 * instance it creates.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDataRepository_Factory implements Factory<CouponDataRepository> {
  private final Provider<Context> contextProvider;

  public CouponDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponDataRepository get() {
    // get() never reuses an earlier repository; each call constructs a fresh one.
    return new CouponDataRepository(contextProvider.get());
  }

  public static Factory<CouponDataRepository> create(Provider<Context> contextProvider) {
    return new CouponDataRepository_Factory(contextProvider);
  }
}
