/*
 * Supplies ProductFirstOderUseCase instances to Dagger from providers for the product repository,
 * the thread executor and the post-execution thread. The factory is in the same package because
 * the use case constructor is package-private. get resolves each provider on every call and passes
 * the three values to a new use case. create wraps providers in this factory, and
 * newProductFirstOderUseCase builds a use case straight from resolved values.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFirstOderUseCase_Factory implements Factory<ProductFirstOderUseCase> {
  /**
   * Stored once and queried again on each get.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductFirstOderUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductFirstOderUseCase get() {
    // Same argument order as the constructor; swapping the two thread arguments would still
    // compile only if their types matched, so keep the order as written.
    return new ProductFirstOderUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ProductFirstOderUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductFirstOderUseCase_Factory(productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ProductFirstOderUseCase newProductFirstOderUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ProductFirstOderUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
