/*
 * Dagger Factory for BannerCollectionUseCase over a ProductRepository provider, a thread executor
 * provider and a post-execution thread provider. get obtains one value from each provider on every
 * call and constructs a new use case. create builds the factory from providers.
 * newBannerCollectionUseCase constructs from ready instances. The same package is needed for the
 * package-private use case constructor.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerCollectionUseCase_Factory
    implements Factory<BannerCollectionUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BannerCollectionUseCase_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BannerCollectionUseCase get() {
    // Returns a new use case per call, with the arguments in constructor order: repository, thread
    // executor, post-execution thread.
    return new BannerCollectionUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BannerCollectionUseCase> create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BannerCollectionUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BannerCollectionUseCase newBannerCollectionUseCase(
      ProductRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BannerCollectionUseCase(repository, threadExecutor, postExecutionThread);
  }
}
