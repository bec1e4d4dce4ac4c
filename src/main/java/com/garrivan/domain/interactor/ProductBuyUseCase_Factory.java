/*
 * Supplies ProductBuyUseCase instances to Dagger's graph from providers for the product
 * repository, the thread executor and the post-execution thread. It sits in the same package
 * because the use case constructor is package-private. get resolves the three providers on every
 * call and builds a new use case from them. create wraps a set of providers in this factory, while
 * newProductBuyUseCase skips the providers and takes values that are already resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductBuyUseCase_Factory implements Factory<ProductBuyUseCase> {
  /**
   * Read again on each get, so the factory itself keeps no repository instance.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductBuyUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductBuyUseCase get() {
    // The arguments must stay in constructor order: repository first, then thread executor, then
    // post-execution thread.
    return new ProductBuyUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductBuyUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductBuyUseCase_Factory(productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ProductBuyUseCase newProductBuyUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ProductBuyUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
