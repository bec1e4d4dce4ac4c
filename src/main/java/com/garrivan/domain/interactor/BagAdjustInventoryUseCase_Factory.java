/*
 * Dagger Factory that builds BagAdjustInventoryUseCase from three Providers. create wraps the
 * providers in a factory. get asks each provider for a value on every call and passes the values
 * to the constructor in the order repository, thread executor, post-execution thread.
 * newBagAdjustInventoryUseCase skips the providers and builds from instances that already exist.
 * The factory has to live in the use case's package because the injected constructor is
 * package-private.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagAdjustInventoryUseCase_Factory
    implements Factory<BagAdjustInventoryUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BagAdjustInventoryUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BagAdjustInventoryUseCase get() {
    // Builds a new use case on each call and caches nothing. Whether the repository or executors
    // are shared between calls depends only on what the providers return.
    return new BagAdjustInventoryUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BagAdjustInventoryUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BagAdjustInventoryUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BagAdjustInventoryUseCase newBagAdjustInventoryUseCase(
      ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BagAdjustInventoryUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
