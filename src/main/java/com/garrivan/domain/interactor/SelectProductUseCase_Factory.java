/*
 * Supplies SelectProductUseCase instances to Dagger from three Providers: the shopping cart
 * repository, the thread executor and the post-execution thread. The constructor and create only
 * store the providers. No dependency is requested until get runs, and each get call then builds a
 * new use case from whatever the providers return at that moment.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProductUseCase_Factory implements Factory<SelectProductUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SelectProductUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SelectProductUseCase get() {
    // The arguments must keep this order (repository, thread executor, post-execution thread) to
    // match the SelectProductUseCase constructor. A provider that returns a fresh object each time
    // gives every use case its own copy.
    return new SelectProductUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the public constructor with the same
   * providers.
   */
  public static Factory<SelectProductUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SelectProductUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies, bypassing providers. This is handy
   * where the caller already holds the repository and both executors.
   */
  public static SelectProductUseCase newSelectProductUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SelectProductUseCase(
        shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
