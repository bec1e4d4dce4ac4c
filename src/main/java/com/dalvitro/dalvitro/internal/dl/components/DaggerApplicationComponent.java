/*
 * Implements the application graph: the Builder collects both modules, initialize turns each
 * module factory into a provider, and each provision method returns that provider's value. Every
 * provider is wrapped in DoubleCheck, so the first get() builds the object and later calls return
 * that same instance for the life of this component. Dependent components reach the context,
 * executors and API only through these accessors.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import android.content.Context;

import com.dalvitro.dalvitro.internal.dl.modules.ApiModule;
import com.dalvitro.dalvitro.internal.dl.modules.ApiModule_GetProductApiFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvidePostExecutionFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.view.UIThread;
import com.dalvitro.dalvitro.view.UIThread_Factory;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.customview.EditVariantBottomSheet;
import com.dalvitro.dalvitro.view.fragment.BaseFragment;
import com.dalvitro.data.executor.JobExecutor;
import com.dalvitro.data.executor.JobExecutor_Factory;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The six providers are filled once in initialize and never reassigned, and each one is wrapped
   * by DoubleCheck.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionProvider;

  private Provider<AppApi> getProductApiProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are present.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // Created before the thread-executor provider because that factory takes jobExecutorProvider
    // as an argument; reversing the order would pass null.
    this.jobExecutorProvider =
        DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    // Likewise created before providePostExecutionProvider, which wraps uIThreadProvider to supply
    // the PostExecutionThread binding.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionFactory.create(
                builder.applicationModule, uIThreadProvider));

    // The API provider reads only apiModule, so it does not depend on the other providers.
    this.getProductApiProvider =
        DoubleCheck.provider(ApiModule_GetProductApiFactory.create(builder.apiModule));
  }

  @Override
  public void inject(BaseFragment baseFragment) {
  }

  @Override
  public void inject(BaseActivity baseActivity) {
  }

  @Override
  public void inject(EditVariantBottomSheet dilog) {
  }

    @Override
    public void inject(MessageUtils messageUtils) {

    }

    @Override
  public Context context() {
    // Repeated calls return the same Context, because the provider keeps its first result.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionProvider.get();
  }

  @Override
  public AppApi api() {
    // DaggerCreditAndCouponComponent passes this value to CouponsFragment, so fragments injected
    // against this component share one AppApi instance.
    return getProductApiProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;


    private Builder() {}

    /**
     * Both modules are required. A missing one makes build throw IllegalStateException naming that
     * module's class, instead of failing later inside a factory.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so the null checks in build only catch a setter that was never
      // called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
