/*
 * Builds a ProductRepository on demand by taking a ProductDataRepository from its provider and
 * passing it through ProductFilterModule.provideProductRepository. The static create method only
 * stores the module and the provider, and no work happens until get is called.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductFilterModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final ProductFilterModule module;

  private final Provider<ProductDataRepository> repositoryProvider;

  public ProductFilterModule_ProvideProductRepositoryFactory(ProductFilterModule module,
      Provider<ProductDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductRepository get() {
    // Each call asks the provider again, so reuse depends on how that provider is scoped. A null
    // result from the module method throws a NullPointerException with the message shown, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideProductRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRepository> create(ProductFilterModule module,
      Provider<ProductDataRepository> repositoryProvider) {
    return new ProductFilterModule_ProvideProductRepositoryFactory(module, repositoryProvider);
  }
}
