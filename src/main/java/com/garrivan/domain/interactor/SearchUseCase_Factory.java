/*
 * Supplies SearchUseCase instances to Dagger through its Factory interface. The factory holds
 * three Providers: one for the search repository, one for the thread executor and one for the
 * post-execution thread. Each get call asks every provider for a value and passes the three
 * values, in that order, to the SearchUseCase constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchUseCase_Factory(
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchUseCase get() {
    // Every call builds a new SearchUseCase. Whether the repository and executors are shared
    // between instances depends only on what each Provider returns.
    return new SearchUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This static form wraps the same three providers as the public constructor does.
   */
  public static Factory<SearchUseCase> create(
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds, so no providers are
   * involved.
   */
  public static SearchUseCase newSearchUseCase(
      SearchRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SearchUseCase(repository, threadExecutor, postExecutionThread);
  }
}
