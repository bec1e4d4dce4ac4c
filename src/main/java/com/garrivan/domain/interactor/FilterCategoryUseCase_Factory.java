/*
 * Builds FilterCategoryUseCase objects for dependency injection. The constructor stores providers
 * for the filter repository, the thread executor and the post-execution thread. get resolves all
 * three and calls the use case constructor. The create method wraps providers in a factory, while
 * newFilterCategoryUseCase uses objects that are already resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and so a Provider, this class lets the graph inject FilterCategoryUseCase.
 */
public final class FilterCategoryUseCase_Factory implements Factory<FilterCategoryUseCase> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterCategoryUseCase_Factory(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterCategoryUseCase get() {
    // Builds a new use case on each call. Whether the repository or threads are shared is decided
    // by the providers' scoping.
    return new FilterCategoryUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<FilterCategoryUseCase> create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterCategoryUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The use case constructor is package-private, so this method is how callers without providers
   * construct one.
   */
  public static FilterCategoryUseCase newFilterCategoryUseCase(FilterRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterCategoryUseCase(repository, threadExecutor, postExecutionThread);
  }
}
