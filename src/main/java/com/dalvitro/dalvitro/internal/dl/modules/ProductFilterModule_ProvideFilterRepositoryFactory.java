/*
 * Supplies FilterRepository to Dagger: get() asks filterDataRepositoryProvider for a
 * FilterDataRepository, passes it to ProductFilterModule.provideFilterRepository and returns the
 * result, throwing a NullPointerException with the shown message if it is null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.FilterDataRepository;
import com.garrivan.domain.repository.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductFilterModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final ProductFilterModule module;

  /**
   * Resolved inside get() each time rather than stored, so this factory holds no repository
   * instance itself.
   */
  private final Provider<FilterDataRepository> filterDataRepositoryProvider;

  public ProductFilterModule_ProvideFilterRepositoryFactory(ProductFilterModule module,
      Provider<FilterDataRepository> filterDataRepositoryProvider) {
    this.module = module;
    this.filterDataRepositoryProvider = filterDataRepositoryProvider;
  }

  @Override
  public FilterRepository get() {
    return Preconditions.checkNotNull(module.provideFilterRepository(filterDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterRepository> create(ProductFilterModule module,
      Provider<FilterDataRepository> filterDataRepositoryProvider) {
    // Each create call returns a fresh factory bound to the given module and provider.
    return new ProductFilterModule_ProvideFilterRepositoryFactory(module, filterDataRepositoryProvider);
  }
}
