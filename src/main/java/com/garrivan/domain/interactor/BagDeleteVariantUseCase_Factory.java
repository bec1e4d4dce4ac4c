/*
 * Dagger Factory for BagDeleteVariantUseCase. It holds Providers for the cart repository, thread
 * executor and post-execution thread. get reads each provider on every call and builds a fresh use
 * case with the values in constructor order. create builds the factory from the providers.
 * newBagDeleteVariantUseCase takes ready instances instead of providers. It shares the use case's
 * package so that it can reach the package-private constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDeleteVariantUseCase_Factory
    implements Factory<BagDeleteVariantUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BagDeleteVariantUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BagDeleteVariantUseCase get() {
    // No instance is kept. Two calls give two use cases, which share collaborators only if the
    // providers hand back the same objects.
    return new BagDeleteVariantUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BagDeleteVariantUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BagDeleteVariantUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BagDeleteVariantUseCase newBagDeleteVariantUseCase(
      ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BagDeleteVariantUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
