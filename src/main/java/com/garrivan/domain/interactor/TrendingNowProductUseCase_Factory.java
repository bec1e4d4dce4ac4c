/*
 * Supplies TrendingNowProductUseCase instances to Dagger from three Providers: the product
 * repository, the thread executor and the post-execution thread. Storing the providers defers all
 * lookups until get is called. Each get call then builds a new use case from whatever the
 * providers return at that point.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingNowProductUseCase_Factory implements Factory<TrendingNowProductUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrendingNowProductUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrendingNowProductUseCase get() {
    // The arguments follow the TrendingNowProductUseCase constructor order: repository, thread
    // executor, post-execution thread. Reordering them here would not compile, because the types
    // differ.
    return new TrendingNowProductUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor and wraps the same three
   * providers.
   */
  public static Factory<TrendingNowProductUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrendingNowProductUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies. Callers that already hold the
   * repository and both executors can skip the providers this way.
   */
  public static TrendingNowProductUseCase newTrendingNowProductUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TrendingNowProductUseCase(
        productRepository, threadExecutor, postExecutionThread);
  }
}
