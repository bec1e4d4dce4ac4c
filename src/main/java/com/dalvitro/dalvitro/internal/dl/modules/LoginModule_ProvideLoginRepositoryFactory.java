/*
 * Serves LoginInRepository to Dagger: get() obtains a LoginInDataRepository from
 * repositoryProvider, runs it through LoginModule.provideLoginRepository and checks the result for
 * null, throwing a NullPointerException with the shown message if so.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginInRepository> {
  private final LoginModule module;

  private final Provider<LoginInDataRepository> repositoryProvider;

  public LoginModule_ProvideLoginRepositoryFactory(LoginModule module,
      Provider<LoginInDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginInRepository get() {
    // The provider is called inside get(), so the data repository is only resolved when a login
    // repository is requested.
    return Preconditions.checkNotNull(module.provideLoginRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginInRepository> create(LoginModule module,
      Provider<LoginInDataRepository> repositoryProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, repositoryProvider);
  }
}
