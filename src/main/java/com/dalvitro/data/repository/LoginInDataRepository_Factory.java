/*
 * Provides LoginInDataRepository to Dagger, taking the Context from the stored provider for each
 * new instance.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInDataRepository_Factory implements Factory<LoginInDataRepository> {
  private final Provider<Context> contextProvider;

  public LoginInDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginInDataRepository get() {
    // A new repository is built on every call. The Context passed in becomes the one used for
    // later cache reads.
    return new LoginInDataRepository(contextProvider.get());
  }

  public static Factory<LoginInDataRepository> create(Provider<Context> contextProvider) {
    return new LoginInDataRepository_Factory(contextProvider);
  }
}
