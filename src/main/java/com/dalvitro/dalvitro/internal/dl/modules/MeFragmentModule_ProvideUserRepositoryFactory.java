/*
 * Supplies UserRepository to Dagger by fetching a UserDataRepository from respositoryProvider and
 * passing it through MeFragmentModule.provideUserRepository; get() repeats this on each call and
 * throws a NullPointerException if the module returns null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.UserDataRepository;
import com.garrivan.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeFragmentModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final MeFragmentModule module;

  /**
   * Only read inside get(), so the UserDataRepository is obtained at request time rather than when
   * the factory is built.
   */
  private final Provider<UserDataRepository> respositoryProvider;

  public MeFragmentModule_ProvideUserRepositoryFactory(MeFragmentModule module,
      Provider<UserDataRepository> respositoryProvider) {
    this.module = module;
    this.respositoryProvider = respositoryProvider;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(module.provideUserRepository(respositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(MeFragmentModule module,
      Provider<UserDataRepository> respositoryProvider) {
    return new MeFragmentModule_ProvideUserRepositoryFactory(module, respositoryProvider);
  }
}
