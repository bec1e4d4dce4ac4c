/*
 * Dagger factory that builds FilterUseCase from three providers, one for each constructor
 * argument. get builds through the providers, while newFilterUseCase takes ready instances and
 * skips them.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUseCase_Factory implements Factory<FilterUseCase> {
  /**
   * The three providers are stored as given and read only inside get.
   */
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterUseCase_Factory(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call asks every provider afresh and constructs a new FilterUseCase, so whether the
   * repository or executors are shared between use cases depends on what the providers return.
   */
  @Override
  public FilterUseCase get() {
    return new FilterUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same result as calling the public constructor, returned as the Factory interface.
   */
  public static Factory<FilterUseCase> create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies without going through any provider.
   */
  public static FilterUseCase newFilterUseCase(
      FilterRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterUseCase(repository, threadExecutor, postExecutionThread);
  }
}
