/*
 * Provides CreateAccountUseCase objects for dependency injection. The constructor stores providers
 * for the login repository, the thread executor and the post-execution thread. get resolves all
 * three and calls the use case constructor with them. The create method wraps providers in a
 * factory, and newCreateAccountUseCase builds the use case from objects that are already resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and so a Provider, this class lets the graph supply CreateAccountUseCase
 * wherever it is injected.
 */
public final class CreateAccountUseCase_Factory implements Factory<CreateAccountUseCase> {
  private final Provider<LoginInRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CreateAccountUseCase_Factory(
      Provider<LoginInRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    // Returns a new use case on each call. Whether the repository or threads are shared depends on
    // how their providers are scoped.
    return new CreateAccountUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<CreateAccountUseCase> create(
      Provider<LoginInRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CreateAccountUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Reaches the package-private constructor, so callers without providers can still build the use
   * case.
   */
  public static CreateAccountUseCase newCreateAccountUseCase(LoginInRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CreateAccountUseCase(repository, threadExecutor, postExecutionThread);
  }
}
