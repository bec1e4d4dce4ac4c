/*
 * Supplies CollectionUseCase objects to the injection graph. The constructor stores three
 * providers: the collection repository, the thread executor and the post-execution thread. get
 * resolves all three and builds the use case. The static create method wraps providers in a
 * factory, and newCollectionUseCase takes objects that are already resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.CollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory makes this class a Provider, so Dagger can call get whenever a
 * CollectionUseCase is injected.
 */
public final class CollectionUseCase_Factory implements Factory<CollectionUseCase> {
  private final Provider<CollectionRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CollectionUseCase_Factory(
      Provider<CollectionRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CollectionUseCase get() {
    // Builds a new use case on every call, since none is cached here. Whether its dependencies are
    // shared depends on how the three providers are scoped.
    return new CollectionUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<CollectionUseCase> create(
      Provider<CollectionRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CollectionUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Needed for construction from other packages, because the use case constructor has no access
   * modifier.
   */
  public static CollectionUseCase newCollectionUseCase(CollectionRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CollectionUseCase(repository, threadExecutor, postExecutionThread);
  }
}
