/*
 * Lets Dagger obtain OrderDetailUseCase objects. The constructor keeps three providers, and get()
 * pulls a repository, an executor and a post-execution thread from them. It then calls the
 * package-private injected constructor, which is reachable because both classes share a package.
 * create returns the same kind of factory as the public constructor, while newOrderDetailUseCase
 * skips providers and takes the dependencies directly.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailUseCase_Factory implements Factory<OrderDetailUseCase> {
  /**
   * Not called until get(), so building the factory asks for no dependency yet.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public OrderDetailUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public OrderDetailUseCase get() {
    // A new use case per call; any sharing of the repository or executors comes from the
    // providers.
    return new OrderDetailUseCase(
        orderRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<OrderDetailUseCase> create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OrderDetailUseCase_Factory(
        orderRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the injected constructor with the given objects, with no Provider in between.
   */
  public static OrderDetailUseCase newOrderDetailUseCase(
      OrderRepository orderRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new OrderDetailUseCase(orderRepository, threadExecutor, postExecutionThread);
  }
}
