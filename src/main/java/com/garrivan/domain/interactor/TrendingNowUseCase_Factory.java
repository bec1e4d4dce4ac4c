/*
 * Supplies TrendingNowUseCase instances to Dagger from three Providers: the product repository,
 * the thread executor and the post-execution thread. Construction just stores the providers. Each
 * get call requests one value from every provider and builds a fresh use case with them.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingNowUseCase_Factory implements Factory<TrendingNowUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrendingNowUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrendingNowUseCase get() {
    // The order must match the TrendingNowUseCase constructor: repository, thread executor,
    // post-execution thread. Whether instances share a repository depends on the Provider.
    return new TrendingNowUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor and takes the same providers.
   */
  public static Factory<TrendingNowUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrendingNowUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from concrete dependencies, with no providers involved.
   */
  public static TrendingNowUseCase newTrendingNowUseCase(
      ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TrendingNowUseCase(repository, threadExecutor, postExecutionThread);
  }
}
