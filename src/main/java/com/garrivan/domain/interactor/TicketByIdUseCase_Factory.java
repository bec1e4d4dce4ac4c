/*
 * Supplies TicketByIdUseCase instances to Dagger from three Providers: the ticket repository, the
 * thread executor and the post-execution thread. Construction only stores the providers. Each get
 * call requests one value from every provider and builds a new use case from them.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketByIdUseCase_Factory implements Factory<TicketByIdUseCase> {
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TicketByIdUseCase_Factory(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TicketByIdUseCase get() {
    // The argument order (repository, thread executor, post-execution thread) must match the
    // TicketByIdUseCase constructor. Each call yields a separate instance.
    return new TicketByIdUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor and wraps the same providers.
   */
  public static Factory<TicketByIdUseCase> create(
      Provider<TicketRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TicketByIdUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from already-resolved dependencies, without going through providers.
   */
  public static TicketByIdUseCase newTicketByIdUseCase(
      TicketRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TicketByIdUseCase(repository, threadExecutor, postExecutionThread);
  }
}
