/*
 * Declares the application-wide injection graph built from ApplicationModule and ApiModule. The
 * inject methods let base screens and helpers receive members. The provision methods hand the
 * context, executors and API to components that list this one as a dependency.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import android.content.Context;

import com.dalvitro.dalvitro.internal.dl.modules.ApiModule;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.customview.EditVariantBottomSheet;
import com.dalvitro.dalvitro.view.fragment.BaseFragment;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * 应用级全局依赖注入信息.
 * <p>
 * Callers can expose these types to dependent components.
 */
@Singleton  // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
  void inject(BaseFragment baseFragment);
  void inject(BaseActivity baseActivity);
  void inject(@NotNull EditVariantBottomSheet dilog);

    void inject(MessageUtils messageUtils);

  //Exposed to sub-graphs.
  Context context();
  // Dependent components read these accessors; for example, the BestCrazy and Login
  // implementations call threadExecutor() and postExecutionThread() to build their use cases.
  ThreadExecutor threadExecutor();
  PostExecutionThread postExecutionThread();
  AppApi api();
}
