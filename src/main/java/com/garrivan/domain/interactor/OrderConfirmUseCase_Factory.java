/*
 * Supplies OrderConfirmUseCase instances to Dagger through providers. The three providers are
 * stored at construction, and each get() reads them and calls the package-private injected
 * constructor, which code in this package can reach. create is a static wrapper around the
 * constructor, and newOrderConfirmUseCase builds an instance straight from ready objects without
 * any Provider.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmUseCase_Factory implements Factory<OrderConfirmUseCase> {
  /**
   * Queried anew on every get(), so whether repositories are shared depends on how this provider
   * is bound.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public OrderConfirmUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public OrderConfirmUseCase get() {
    // Nothing is cached here: two get() calls yield two distinct use cases.
    return new OrderConfirmUseCase(
        orderRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<OrderConfirmUseCase> create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new OrderConfirmUseCase_Factory(
        orderRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Arguments go in the injected constructor's order: repository, executor, post-execution thread.
   */
  public static OrderConfirmUseCase newOrderConfirmUseCase(
      OrderRepository orderRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new OrderConfirmUseCase(orderRepository, threadExecutor, postExecutionThread);
  }
}
