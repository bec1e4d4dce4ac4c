/*
 * Supplies PayPalPlaceOrderUseCase to Dagger. get() reads the shopping-cart repository, thread
 * executor and post-execution thread providers stored at construction. It then calls the use
 * case's package-private injected constructor, which code in this package can reach. The static
 * create builds a factory around the same three providers, and newPayPalPlaceOrderUseCase
 * constructs a use case from dependencies passed in directly.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalPlaceOrderUseCase_Factory implements Factory<PayPalPlaceOrderUseCase> {
  /**
   * Provides the repository that receives the token and payer id when the use case runs.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PayPalPlaceOrderUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PayPalPlaceOrderUseCase get() {
    // Providers are resolved on each call, so each returned use case is a separate object.
    return new PayPalPlaceOrderUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PayPalPlaceOrderUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PayPalPlaceOrderUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes its arguments in the same order as the injected constructor.
   */
  public static PayPalPlaceOrderUseCase newPayPalPlaceOrderUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PayPalPlaceOrderUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
