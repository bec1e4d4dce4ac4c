/*
 * Dagger Factory for BagSwitchShipUseCase, holding one Provider per constructor argument. get
 * fetches from all three providers on each call and returns a new use case. create wraps given
 * providers in a factory. newBagSwitchShipUseCase builds from existing objects without providers.
 * Placement in the use case's package gives access to its package-private constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagSwitchShipUseCase_Factory
    implements Factory<BagSwitchShipUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BagSwitchShipUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BagSwitchShipUseCase get() {
    // Provider values are passed in constructor order: cart repository, thread executor,
    // post-execution thread. Each call yields a separate use case.
    return new BagSwitchShipUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BagSwitchShipUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BagSwitchShipUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BagSwitchShipUseCase newBagSwitchShipUseCase(
      ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BagSwitchShipUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
