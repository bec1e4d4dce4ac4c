/*
 * Builds CategoryDetailUseCase objects for dependency injection from three providers: a product
 * repository, a thread executor and a post-execution thread. The create method wraps the providers
 * in a factory whose get method builds a new use case on each call. The newCategoryDetailUseCase
 * method skips the providers and takes ready-made dependencies instead.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this class can be used wherever a
 * Provider of the use case is expected.
 */
public final class CategoryDetailUseCase_Factory implements Factory<CategoryDetailUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CategoryDetailUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CategoryDetailUseCase get() {
    // Asks all three providers again on every call. Whether the repository or threads are shared
    // between use cases depends on how those providers are scoped, not on this class.
    return new CategoryDetailUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<CategoryDetailUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CategoryDetailUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The use case constructor is package-private, so this static method in the same package lets
   * callers build one from plain objects.
   */
  public static CategoryDetailUseCase newCategoryDetailUseCase(ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CategoryDetailUseCase(repository, threadExecutor, postExecutionThread);
  }
}
