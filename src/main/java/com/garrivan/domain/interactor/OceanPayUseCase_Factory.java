/*
 * Dagger factory for OceanPayUseCase, holding providers for the shopping-cart repository and both
 * executors. get resolves them into a new instance, and newOceanPayUseCase builds one from
 * dependencies the caller already has.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OceanPayUseCase_Factory implements Factory<OceanPayUseCase> {
  /**
   * Each provider is stored as given and read only inside get.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers; no dependency is created until get is called.
   */
  public OceanPayUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Pulls a value from each provider on every call and builds a separate use case, so sharing of
   * the repository or executors is decided by the providers.
   */
  @Override
  public OceanPayUseCase get() {
    return new OceanPayUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Wraps the providers in a new factory and returns it typed as the Factory interface.
   */
  public static Factory<OceanPayUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OceanPayUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from the given instances, skipping the providers entirely.
   */
  public static OceanPayUseCase newOceanPayUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new OceanPayUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
