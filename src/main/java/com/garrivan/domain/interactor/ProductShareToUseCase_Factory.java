/*
 * Supplies ProductShareToUseCase instances to Dagger from providers for the product repository,
 * the thread executor and the post-execution thread. It is in the same package because the use
 * case constructor is package-private. get resolves each provider on every call and passes the
 * values to a new use case. create wraps providers in this factory, and newProductShareToUseCase
 * constructs a use case directly from resolved values.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareToUseCase_Factory implements Factory<ProductShareToUseCase> {
  /**
   * Stored for the factory's lifetime and read again by each get.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductShareToUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductShareToUseCase get() {
    // The order must match the constructor: repository, thread executor, post-execution thread.
    return new ProductShareToUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductShareToUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductShareToUseCase_Factory(productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ProductShareToUseCase newProductShareToUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ProductShareToUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
