package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ProductListUseCase instances to Dagger's graph from three stored providers: product
 * repository, thread executor and post-execution thread. The use case constructor is
 * package-private, so this factory sits in the same package. get resolves all three providers on
 * each call and builds a new instance from them. create wraps providers in the factory, and
 * newProductListUseCase constructs a use case from dependencies that are already resolved.
 */
public final class ProductListUseCase_Factory implements Factory<ProductListUseCase> {
  /**
   * Queried again on every get rather than cached by the factory.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductListUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductListUseCase get() {
    // The argument order must match the constructor: repository, thread executor, post-execution
    // thread.
    return new ProductListUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductListUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductListUseCase_Factory(productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ProductListUseCase newProductListUseCase(
      ProductRepository productRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ProductListUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
