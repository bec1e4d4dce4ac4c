/*
 * Supplies UnpiadOderUseCase instances to Dagger from three Providers: the product repository, the
 * thread executor and the post-execution thread. The providers are stored at construction, and
 * nothing is resolved until get runs. Each get call then asks every provider for a value and
 * builds a new use case.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpiadOderUseCase_Factory implements Factory<UnpiadOderUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnpiadOderUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnpiadOderUseCase get() {
    // The arguments follow the UnpiadOderUseCase constructor order: repository, thread executor,
    // post-execution thread. Each call yields a distinct use case object.
    return new UnpiadOderUseCase(
        productRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor and wraps the same providers.
   */
  public static Factory<UnpiadOderUseCase> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnpiadOderUseCase_Factory(
        productRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies, for callers that already hold all
   * three.
   */
  public static UnpiadOderUseCase newUnpiadOderUseCase(
      ProductRepository productRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UnpiadOderUseCase(productRepository, threadExecutor, postExecutionThread);
  }
}
