/*
 * Wraps ApiModule.getProductApi as a Dagger Factory: get() calls the module each time and turns a
 * null result into a NullPointerException, create() builds the factory, and the static proxy calls
 * the module directly without that check.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.net.Api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetProductApiFactory implements Factory<AppApi> {
  private final ApiModule module;

  public ApiModule_GetProductApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    return Preconditions.checkNotNull(module.getProductApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppApi> create(ApiModule module) {
    return new ApiModule_GetProductApiFactory(module);
  }

  public static AppApi proxyGetProductApi(ApiModule instance) {
    return instance.getProductApi();
  }
}
