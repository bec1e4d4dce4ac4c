/*
 * Dagger factory for OceanPayPreUseCase that holds providers for the shopping-cart repository and
 * the two executors. get builds an instance from those providers, while newOceanPayPreUseCase
 * takes concrete dependencies and bypasses them.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OceanPayPreUseCase_Factory implements Factory<OceanPayPreUseCase> {
  /**
   * Kept as passed to the constructor; read only when get builds an instance.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only keeps the three providers; nothing is resolved until get.
   */
  public OceanPayPreUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls every provider again on each invocation and returns a new use case, so whether the
   * repository or executors are shared depends on the providers.
   */
  @Override
  public OceanPayPreUseCase get() {
    return new OceanPayPreUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Creates the factory from the providers; equal in effect to the public constructor but typed as
   * Factory.
   */
  public static Factory<OceanPayPreUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OceanPayPreUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the use case from ready instances, without calling any provider.
   */
  public static OceanPayPreUseCase newOceanPayPreUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new OceanPayPreUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
