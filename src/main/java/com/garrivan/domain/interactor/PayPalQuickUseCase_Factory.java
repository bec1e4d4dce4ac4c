/*
 * Produces PayPalQuickUseCase for Dagger's graph. The factory holds three providers, and each
 * get() asks them for a shopping-cart repository, a thread executor and a post-execution thread.
 * It then calls the package-private injected constructor, which code in this package may call.
 * create wraps the providers in a new factory, and newPayPalQuickUseCase makes a use case from
 * ready objects without going through providers.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalQuickUseCase_Factory implements Factory<PayPalQuickUseCase> {
  /**
   * Gives the repository whose quick pay call the use case forwards.
   */
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PayPalQuickUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PayPalQuickUseCase get() {
    // Nothing is cached between calls; every get() constructs a new use case.
    return new PayPalQuickUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PayPalQuickUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PayPalQuickUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given objects to the injected constructor.
   */
  public static PayPalQuickUseCase newPayPalQuickUseCase(
      ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PayPalQuickUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
