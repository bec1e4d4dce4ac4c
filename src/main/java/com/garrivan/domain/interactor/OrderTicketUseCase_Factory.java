/*
 * Builds OrderTicketUseCase for Dagger. The stored TicketRepository, ThreadExecutor and
 * PostExecutionThread providers are queried on each get(). Their results go to the use case's
 * package-private injected constructor, which is reachable because both classes share a package.
 * The static create mirrors the constructor, and newOrderTicketUseCase constructs the use case
 * from plain dependencies.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTicketUseCase_Factory implements Factory<OrderTicketUseCase> {
  /**
   * Supplies a TicketRepository, which the use case stores in its field named repository.
   */
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public OrderTicketUseCase_Factory(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public OrderTicketUseCase get() {
    // Providers are read in constructor-argument order, and each call creates a new
    // OrderTicketUseCase.
    return new OrderTicketUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<OrderTicketUseCase> create(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OrderTicketUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * No Provider indirection: the given objects are used as they are.
   */
  public static OrderTicketUseCase newOrderTicketUseCase(
      TicketRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new OrderTicketUseCase(repository, threadExecutor, postExecutionThread);
  }
}
