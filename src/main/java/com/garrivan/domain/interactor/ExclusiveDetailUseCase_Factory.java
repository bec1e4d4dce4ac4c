/*
 * Provides ExclusiveDetailUseCase objects for dependency injection. Three providers are stored:
 * the product repository, the thread executor and the post-execution thread. get resolves them in
 * that order and returns a new use case. The create method builds the factory from providers, and
 * newExclusiveDetailUseCase builds the use case directly from plain objects.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so it can supply the use case wherever it
 * is injected.
 */
public final class ExclusiveDetailUseCase_Factory implements Factory<ExclusiveDetailUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExclusiveDetailUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExclusiveDetailUseCase get() {
    // Creates a new instance on every call. Shared dependencies come only from how the providers
    // are scoped.
    return new ExclusiveDetailUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<ExclusiveDetailUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExclusiveDetailUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code outside the graph reach the package-private use case constructor.
   */
  public static ExclusiveDetailUseCase newExclusiveDetailUseCase(ProductRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExclusiveDetailUseCase(repository, threadExecutor, postExecutionThread);
  }
}
