/*
 * Supplies PlatformTicketUseCase instances to Dagger's object graph from three providers, one for
 * each constructor argument. The providers are stored once when the factory is built. get then
 * resolves each one and passes the results, in repository, thread executor, post-execution thread
 * order, to a new use case. create is the static entry that wraps a set of providers in this
 * factory, and newPlatformTicketUseCase builds a use case from values that are already resolved,
 * without touching any provider.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformTicketUseCase_Factory implements Factory<PlatformTicketUseCase> {
  /**
   * Source of the repository argument; it is queried on every get call, not once.
   */
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PlatformTicketUseCase_Factory(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PlatformTicketUseCase get() {
    // Every call constructs a new use case; whether its three dependencies are shared between
    // calls depends on the providers.
    return new PlatformTicketUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<PlatformTicketUseCase> create(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PlatformTicketUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PlatformTicketUseCase newPlatformTicketUseCase(
      TicketRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new PlatformTicketUseCase(repository, threadExecutor, postExecutionThread);
  }
}
