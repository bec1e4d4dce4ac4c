/*
 * Dagger factory for HotSearchUseCase that keeps one provider per constructor argument. get
 * resolves the providers on each call, and newHotSearchUseCase takes ready dependencies for
 * callers that already hold them.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.HotSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchUseCase_Factory implements Factory<HotSearchUseCase> {
  /**
   * These providers are kept as passed and read only in get.
   */
  private final Provider<HotSearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public HotSearchUseCase_Factory(
      Provider<HotSearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves all three providers on each call and returns a new HotSearchUseCase, so any sharing
   * of the repository or executors depends on the providers.
   */
  @Override
  public HotSearchUseCase get() {
    return new HotSearchUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Wraps the providers in a new factory and hands it back typed as Factory.
   */
  public static Factory<HotSearchUseCase> create(
      Provider<HotSearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HotSearchUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from concrete instances, with no provider involved.
   */
  public static HotSearchUseCase newHotSearchUseCase(
      HotSearchRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new HotSearchUseCase(repository, threadExecutor, postExecutionThread);
  }
}
