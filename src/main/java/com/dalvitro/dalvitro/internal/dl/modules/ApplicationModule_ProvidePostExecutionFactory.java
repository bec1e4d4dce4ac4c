/*
 * Produces the PostExecutionThread binding by pulling a UIThread from its provider and handing it
 * to ApplicationModule.providePostExecution; get() repeats both steps on each call and throws a
 * NullPointerException if the module returns null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.dalvitro.view.UIThread;
import com.garrivan.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Resolved inside get(), not at construction, so the UIThread is only obtained when a
   * PostExecutionThread is requested.
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionFactory(ApplicationModule module,
      Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return Preconditions.checkNotNull(module.providePostExecution(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module,
      Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionFactory(module, uiThreadProvider);
  }

  /**
   * Takes an already built UIThread and skips the null check that get() performs.
   */
  public static PostExecutionThread proxyProvidePostExecution(ApplicationModule instance,
      UIThread uiThread) {
    return instance.providePostExecution(uiThread);
  }
}
