/*
 * Dagger Factory for BannerUseCase. It stores Providers for BannerRepository, the thread executor
 * and the post-execution thread. get takes a value from each provider on every call and builds a
 * new use case. create makes a factory from the providers. newBannerUseCase builds from instances
 * already in hand. The factory sits in the use case's package because the injected constructor is
 * package-private.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerUseCase_Factory
    implements Factory<BannerUseCase> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BannerUseCase_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BannerUseCase get() {
    // Nothing is cached. Any sharing of the repository or schedulers across use cases comes from
    // the providers.
    return new BannerUseCase(
        bannerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<BannerUseCase> create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BannerUseCase_Factory(
        bannerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static BannerUseCase newBannerUseCase(
      BannerRepository bannerRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BannerUseCase(bannerRepository, threadExecutor, postExecutionThread);
  }
}
