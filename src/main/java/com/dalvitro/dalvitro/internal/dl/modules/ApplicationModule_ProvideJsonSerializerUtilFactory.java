/*
 * Adapts ApplicationModule.provideJsonSerializerUtil to Dagger's Factory interface; get()
 * delegates to the held module on every call, with no caching in this class, and throws a
 * NullPointerException carrying the shown message if the module returns null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.serializer.JsonSerializerUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideJsonSerializerUtilFactory implements Factory<JsonSerializerUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJsonSerializerUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializerUtil get() {
    return Preconditions.checkNotNull(module.provideJsonSerializerUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonSerializerUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvideJsonSerializerUtilFactory(module);
  }

  /**
   * Calls the module directly, so unlike get() a null result is passed through to the caller.
   */
  public static JsonSerializerUtil proxyProvideJsonSerializerUtil(ApplicationModule instance) {
    return instance.provideJsonSerializerUtil();
  }
}
