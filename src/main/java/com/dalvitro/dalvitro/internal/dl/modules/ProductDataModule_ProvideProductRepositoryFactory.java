/*
 * Supplies ProductRepository through ProductDataModule: get() pulls a ProductDataRepository from
 * productDataRepositoryProvider, runs it through provideProductRepository and returns it,
 * converting a null result into a NullPointerException with the shown message. No result is
 * cached, so each get() goes back to the provider.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDataModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final ProductDataModule module;

  /**
   * Held rather than resolved at construction, so the data repository is only fetched on demand.
   */
  private final Provider<ProductDataRepository> productDataRepositoryProvider;

  public ProductDataModule_ProvideProductRepositoryFactory(ProductDataModule module,
      Provider<ProductDataRepository> productDataRepositoryProvider) {
    this.module = module;
    this.productDataRepositoryProvider = productDataRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return Preconditions.checkNotNull(module.provideProductRepository(productDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRepository> create(ProductDataModule module,
      Provider<ProductDataRepository> productDataRepositoryProvider) {
    return new ProductDataModule_ProvideProductRepositoryFactory(module, productDataRepositoryProvider);
  }

  /**
   * Calls the module straight away with the given repository, skipping the null check done by
   * get().
   */
  public static ProductRepository proxyProvideProductRepository(ProductDataModule instance,
      ProductDataRepository productDataRepository) {
    return instance.provideProductRepository(productDataRepository);
  }
}
