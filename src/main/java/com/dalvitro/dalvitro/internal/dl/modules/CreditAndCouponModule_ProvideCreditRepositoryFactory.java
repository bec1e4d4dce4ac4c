/*
 * Resolves CreditHistoryRepository for Dagger by taking a CreditDataHistoryRepository from
 * repositoryProvider and passing it to CreditAndCouponModule.provideCreditRepository; a null
 * return is turned into a NullPointerException with the shown message.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CreditDataHistoryRepository;
import com.garrivan.domain.repository.CreditHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditAndCouponModule_ProvideCreditRepositoryFactory implements Factory<CreditHistoryRepository> {
  private final CreditAndCouponModule module;

  /**
   * Read on every get() and never stored, so each request reflects whatever instance this provider
   * yields.
   */
  private final Provider<CreditDataHistoryRepository> repositoryProvider;

  public CreditAndCouponModule_ProvideCreditRepositoryFactory(CreditAndCouponModule module,
      Provider<CreditDataHistoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditHistoryRepository get() {
    return Preconditions.checkNotNull(module.provideCreditRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; the factory keeps no state beyond the two constructor
   * arguments.
   */
  public static Factory<CreditHistoryRepository> create(CreditAndCouponModule module,
      Provider<CreditDataHistoryRepository> repositoryProvider) {
    return new CreditAndCouponModule_ProvideCreditRepositoryFactory(module, repositoryProvider);
  }
}
