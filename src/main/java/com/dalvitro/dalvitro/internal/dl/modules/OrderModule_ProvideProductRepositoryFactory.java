/*
 * Provides ProductRepository through OrderModule: get() takes a ProductDataRepository from
 * productDataRepositoryProvider, forwards it to OrderModule.provideProductRepository and returns
 * the result, throwing a NullPointerException with the shown message when that result is null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final OrderModule module;

  /**
   * Queried on each get() rather than at construction, so whether callers share one
   * ProductDataRepository depends on this provider.
   */
  private final Provider<ProductDataRepository> productDataRepositoryProvider;

  public OrderModule_ProvideProductRepositoryFactory(OrderModule module,
      Provider<ProductDataRepository> productDataRepositoryProvider) {
    this.module = module;
    this.productDataRepositoryProvider = productDataRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return Preconditions.checkNotNull(module.provideProductRepository(productDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRepository> create(OrderModule module,
      Provider<ProductDataRepository> productDataRepositoryProvider) {
    return new OrderModule_ProvideProductRepositoryFactory(module, productDataRepositoryProvider);
  }

  /**
   * Bypasses the factory and its null check, calling the module with a data repository the caller
   * supplies.
   */
  public static ProductRepository proxyProvideProductRepository(OrderModule instance,
      ProductDataRepository productDataRepository) {
    return instance.provideProductRepository(productDataRepository);
  }
}
