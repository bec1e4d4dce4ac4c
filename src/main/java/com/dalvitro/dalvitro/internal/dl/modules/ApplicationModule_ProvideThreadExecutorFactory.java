/*
 * Supplies the ThreadExecutor by first resolving a JobExecutor from its provider and passing it to
 * the module method, then rejecting a null result. proxyProvideThreadExecutor instead takes an
 * already built JobExecutor and skips the null check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.executor.JobExecutor;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The provider is asked on every get(), so whether this yields one shared JobExecutor depends
    // on the provider passed in, not on this class.
    return Preconditions.checkNotNull(module.provideThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance,
      JobExecutor jobExecutor) {
    return instance.provideThreadExecutor(jobExecutor);
  }
}
