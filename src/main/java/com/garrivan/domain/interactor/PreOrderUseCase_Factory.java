/*
 * Supplies PreOrderUseCase instances to Dagger from providers for the product repository and for
 * the two threads that the UseCase base class takes. It sits in the same package because the use
 * case constructor is package-private. get resolves all three providers on each call and hands the
 * results to a new instance. create wraps providers in a factory, and newPreOrderUseCase
 * constructs a use case directly from resolved values.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOrderUseCase_Factory implements Factory<PreOrderUseCase> {
  /**
   * Held for the factory's lifetime and read again by each get.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PreOrderUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PreOrderUseCase get() {
    // The argument order must match the constructor: repository, thread executor, post-execution
    // thread.
    return new PreOrderUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PreOrderUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PreOrderUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PreOrderUseCase newPreOrderUseCase(
      ProductRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new PreOrderUseCase(repository, threadExecutor, postExecutionThread);
  }
}
