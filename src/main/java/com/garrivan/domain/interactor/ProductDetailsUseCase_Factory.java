/*
 * Supplies ProductDetailsUseCase instances to Dagger's object graph from three stored providers:
 * product repository, thread executor and post-execution thread. get pulls a value from each
 * provider on every call and passes them to a new use case in that order. create is the static way
 * to build this factory around a set of providers, and newProductDetailsUseCase constructs a use
 * case directly from resolved dependencies without going through any provider.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsUseCase_Factory implements Factory<ProductDetailsUseCase> {
  /**
   * Kept for the factory's lifetime; each get asks it for a repository again.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductDetailsUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductDetailsUseCase get() {
    // A new use case is built on every call; whether the dependencies are the same objects each
    // time depends on the providers' scope.
    return new ProductDetailsUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductDetailsUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductDetailsUseCase_Factory(productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ProductDetailsUseCase newProductDetailsUseCase(
      ProductRepository productRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ProductDetailsUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
