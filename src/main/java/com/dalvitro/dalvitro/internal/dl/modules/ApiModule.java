/*
 * Builds the AppApi binding by asking the ApiConnection returned from getInstance with the stored
 * Context to create an implementation for the AppApi class; the Singleton scope makes Dagger keep
 * one result per component.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApiModule {

    private final Context context;

    public ApiModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    AppApi getProductApi() {
        return createApi(AppApi.class);
    }

    private <T> T createApi(Class<T> service) {
        return ApiConnection.getInstance(context).createApi(service);
    }
}
