/*
 * Builds EditBagUseCase objects for dependency injection. It keeps providers for the shopping cart
 * repository, the thread executor and the post-execution thread, and resolves them only inside
 * get. The create method wraps the providers in a factory, and newEditBagUseCase takes ready-made
 * objects. Both paths call the same three-argument constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory is a Provider, which lets the graph use this class to satisfy EditBagUseCase
 * dependencies.
 */
public final class EditBagUseCase_Factory implements Factory<EditBagUseCase> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EditBagUseCase_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public EditBagUseCase get() {
    // Reads each provider on every call and builds a new use case. No instance is kept here, so
    // any sharing must come from provider scoping.
    return new EditBagUseCase(
        shoppingCartRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<EditBagUseCase> create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EditBagUseCase_Factory(
        shoppingCartRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The use case constructor is package-private, so this static method in the same package is the
   * way to build one from outside.
   */
  public static EditBagUseCase newEditBagUseCase(ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new EditBagUseCase(shoppingCartRepository, threadExecutor, postExecutionThread);
  }
}
