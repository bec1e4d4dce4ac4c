/*
 * Creates PayPalNormalPayUseCase instances for Dagger. Three providers are captured when the
 * factory is built and are not consulted until get(). get() fetches a shopping-cart repository, an
 * executor and a post-execution thread and passes them to the use case's package-private injected
 * constructor. create is a static shorthand for the constructor, and newPayPalNormalPayUseCase
 * builds the use case from dependencies already in hand.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalNormalPayUseCase_Factory implements Factory<PayPalNormalPayUseCase> {
  /**
   * The dependency here is ShoppingCartRepository, which the use case calls for its normal pay
   * request.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PayPalNormalPayUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PayPalNormalPayUseCase get() {
    // A new use case on each call; repeated get() calls never return a cached one.
    return new PayPalNormalPayUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PayPalNormalPayUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PayPalNormalPayUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers and calls the injected constructor directly with the given objects.
   */
  public static PayPalNormalPayUseCase newPayPalNormalPayUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PayPalNormalPayUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
