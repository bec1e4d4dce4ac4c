/*
 * Dagger Factory producing BagMoveToWishListUseCase. The three Providers are stored by the
 * constructor. get pulls one value from each, in the order repository, thread executor,
 * post-execution thread, and calls the use case constructor. create returns a factory over given
 * providers. newBagMoveToWishListUseCase builds directly from instances. Being in the same package
 * is what lets it call the package-private constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagMoveToWishListUseCase_Factory
    implements Factory<BagMoveToWishListUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BagMoveToWishListUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BagMoveToWishListUseCase get() {
    // Constructs a new use case every time. Caching or scoping, if any, comes from the providers,
    // not from this factory.
    return new BagMoveToWishListUseCase(
        shoppingCartRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BagMoveToWishListUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BagMoveToWishListUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BagMoveToWishListUseCase newBagMoveToWishListUseCase(
      ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BagMoveToWishListUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
