/*
 * Feeds PayPalResultUseCase into Dagger. The constructor stores providers for the shopping-cart
 * repository, thread executor and post-execution thread. get() resolves all three and passes them
 * to the package-private injected constructor, which code in this package can reach. create is a
 * static route to the same factory, and newPayPalResultUseCase builds the use case straight from
 * given objects.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalResultUseCase_Factory implements Factory<PayPalResultUseCase> {
  /**
   * Provides the repository that the use case queries by token.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PayPalResultUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PayPalResultUseCase get() {
    // Each call resolves the providers again and returns a new instance.
    return new PayPalResultUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PayPalResultUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PayPalResultUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The injected constructor gets these arguments as they are.
   */
  public static PayPalResultUseCase newPayPalResultUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PayPalResultUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
