/*
 * Provides CategoryUseCase objects for dependency injection. It keeps providers for the category
 * repository, the thread executor and the post-execution thread, and resolves them only when get
 * is called. The static create method builds the factory, and newCategoryUseCase builds a use case
 * directly from objects that are already resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and so a Provider, this class can be used wherever a Provider of
 * CategoryUseCase is needed.
 */
public final class CategoryUseCase_Factory implements Factory<CategoryUseCase> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CategoryUseCase_Factory(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CategoryUseCase get() {
    // Reads the three providers in constructor order and returns a new use case on each call. Any
    // sharing of dependencies comes from the providers' own scoping.
    return new CategoryUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<CategoryUseCase> create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CategoryUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Gives code outside the injector a way to reach the package-private constructor without setting
   * up providers.
   */
  public static CategoryUseCase newCategoryUseCase(CategoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CategoryUseCase(repository, threadExecutor, postExecutionThread);
  }
}
