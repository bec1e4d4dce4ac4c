/*
 * Creates CrazyZoneUseCase objects for dependency injection from providers of the product
 * repository, the thread executor and the post-execution thread. The providers are stored once in
 * the constructor and read again on every get call, which returns a new use case each time. The
 * create method builds the factory, and newCrazyZoneUseCase builds the use case directly from
 * plain objects.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory is a Provider, so the graph can pull CrazyZoneUseCase objects from this class.
 */
public final class CrazyZoneUseCase_Factory implements Factory<CrazyZoneUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CrazyZoneUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CrazyZoneUseCase get() {
    // Passes the resolved values in the order the use case constructor expects: repository,
    // executor, then post-execution thread.
    return new CrazyZoneUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<CrazyZoneUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CrazyZoneUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Reaches the package-private constructor from the same package, so callers elsewhere can build
   * the use case without providers.
   */
  public static CrazyZoneUseCase newCrazyZoneUseCase(ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CrazyZoneUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
