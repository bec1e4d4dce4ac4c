/*
 * Resolves CouponRepository for Dagger: get() fetches a CouponDataRepository from
 * repositoryProvider, passes it to CreditAndCouponModule.provideCouponRepository and returns the
 * result, failing with a NullPointerException if it is null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CouponDataRepository;
import com.garrivan.domain.repository.CouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditAndCouponModule_ProvideCouponRepositoryFactory implements Factory<CouponRepository> {
  private final CreditAndCouponModule module;

  /**
   * Queried on each get() call, so whether callers share one CouponDataRepository is decided by
   * this provider.
   */
  private final Provider<CouponDataRepository> repositoryProvider;

  public CreditAndCouponModule_ProvideCouponRepositoryFactory(CreditAndCouponModule module,
      Provider<CouponDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponRepository get() {
    return Preconditions.checkNotNull(module.provideCouponRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that builds the factory from the module and the provider.
   */
  public static Factory<CouponRepository> create(CreditAndCouponModule module,
      Provider<CouponDataRepository> repositoryProvider) {
    return new CreditAndCouponModule_ProvideCouponRepositoryFactory(module, repositoryProvider);
  }
}
