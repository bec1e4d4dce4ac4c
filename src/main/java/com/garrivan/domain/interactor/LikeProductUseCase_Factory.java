/*
 * Dagger factory that supplies LikeProductUseCase, holding a provider for the product repository
 * and one for each executor. Instances come either from get, through the providers, or from
 * newLikeProductUseCase, with concrete arguments.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeProductUseCase_Factory implements Factory<LikeProductUseCase> {
  /**
   * Kept exactly as passed to the constructor; get is the only reader.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only saves the providers; no dependency is created here.
   */
  public LikeProductUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls each provider anew and builds a fresh use case on every call, so whether instances share
   * a repository or executors depends on the providers.
   */
  @Override
  public LikeProductUseCase get() {
    return new LikeProductUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same result as the public constructor, typed as the Factory interface.
   */
  public static Factory<LikeProductUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LikeProductUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from the given dependencies and bypasses every provider.
   */
  public static LikeProductUseCase newLikeProductUseCase(
      ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LikeProductUseCase(repository, threadExecutor, postExecutionThread);
  }
}
