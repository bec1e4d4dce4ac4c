/*
 * Binds domain interfaces to app implementations, so code asking for ThreadExecutor or
 * PostExecutionThread receives the JobExecutor or UIThread built by the component. Each @Singleton
 * method yields one instance per component. The module must be constructed with the application
 * before the component is built.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.UIThread;
import com.dalvitro.data.executor.JobExecutor;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings: the application context, the worker and main-thread executors and
 * the JSON serializer.
 */
@Module
public class ApplicationModule {
    private final BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }

    public BaseApplication getApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecution(UIThread uiThread) {
        return uiThread;
    }

    @Provides
    @Singleton
    JsonSerializerUtil provideJsonSerializerUtil() {
        return new JsonSerializerUtil();
    }
}
