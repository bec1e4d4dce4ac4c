/*
 * Dagger factory that creates NewArrivalProductUseCase from providers of the product repository
 * and of the two executors. get draws each dependency from its provider, while
 * newNewArrivalProductUseCase takes finished instances and skips the providers.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewArrivalProductUseCase_Factory implements Factory<NewArrivalProductUseCase> {
  /**
   * Stored as given by the constructor and read only by get.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Records the providers only; no dependency is created at this point.
   */
  public NewArrivalProductUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call pulls new values from all three providers and constructs a separate use case, so any
   * sharing of repository or executors comes from how the providers behave.
   */
  @Override
  public NewArrivalProductUseCase get() {
    return new NewArrivalProductUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same result as the public constructor, returned as the Factory interface for callers that
   * depend on that type.
   */
  public static Factory<NewArrivalProductUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NewArrivalProductUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from the given repository and executors, with no provider lookup.
   */
  public static NewArrivalProductUseCase newNewArrivalProductUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new NewArrivalProductUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
