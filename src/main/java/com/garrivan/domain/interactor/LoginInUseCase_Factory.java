/*
 * Dagger factory for LoginInUseCase, built from a provider of the sign-in repository and providers
 * of the two executors. get goes through the providers; newLoginInUseCase takes dependencies the
 * caller already has.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInUseCase_Factory implements Factory<LoginInUseCase> {
  /**
   * Each provider is stored unchanged and read only by get.
   */
  private final Provider<LoginInRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Saves the providers; none is called until get runs.
   */
  public LoginInUseCase_Factory(
      Provider<LoginInRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Asks each provider again and constructs a new use case every time, so whether dependencies are
   * shared depends on what the providers return.
   */
  @Override
  public LoginInUseCase get() {
    return new LoginInUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Builds a new factory from the providers and returns it typed as Factory.
   */
  public static Factory<LoginInUseCase> create(
      Provider<LoginInRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginInUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from concrete instances without touching any provider.
   */
  public static LoginInUseCase newLoginInUseCase(
      LoginInRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LoginInUseCase(repository, threadExecutor, postExecutionThread);
  }
}
