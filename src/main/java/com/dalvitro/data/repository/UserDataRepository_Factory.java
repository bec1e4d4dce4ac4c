/*
 * A Dagger Factory that builds a new UserDataRepository on every get(), taking a Context from the
 * Provider each time; the static create() just wraps the constructor, and nothing is cached.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<Context> contextProvider;

  public UserDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(contextProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<Context> contextProvider) {
    return new UserDataRepository_Factory(contextProvider);
  }
}
