/*
 * Builds UserFeedUseCase instances for Dagger injection. It holds one Provider for each
 * constructor argument, and on every get() it asks each Provider for a value and passes the three
 * values to the UserFeedUseCase constructor. The static create wraps given providers in a factory.
 * The static newUserFeedUseCase builds the use case directly from values that are already
 * resolved.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedUseCase_Factory implements Factory<UserFeedUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserFeedUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserFeedUseCase get() {
    // The providers are called in argument order on every get(). Whether a call returns a new
    // repository or executor depends on how each Provider is bound.
    return new UserFeedUseCase(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Returns the factory typed only as Factory<UserFeedUseCase>, so callers never rely on the
   * concrete class.
   */
  public static Factory<UserFeedUseCase> create(Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserFeedUseCase_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static UserFeedUseCase newUserFeedUseCase(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserFeedUseCase(userRepository, threadExecutor, postExecutionThread);
  }
}
