/*
 * Implements Dagger's MembersInjector for SignUpBtFeelActivity, assigning its createAccountUseCase
 * and loginUseCase fields from two providers. injectMembers calls get on each provider on every
 * injection, so the provider's scope decides whether instances are shared or new. The static
 * setters let a component fill one field directly; the fields cannot be private, since this class
 * writes them.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.CreateAccountUseCase;
import com.garrivan.domain.interactor.LoginInUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpBtFeelActivity_MembersInjector
    implements MembersInjector<SignUpBtFeelActivity> {
  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private final Provider<LoginInUseCase> loginUseCaseProvider;

  public SignUpBtFeelActivity_MembersInjector(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<LoginInUseCase> loginUseCaseProvider) {
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<SignUpBtFeelActivity> create(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<LoginInUseCase> loginUseCaseProvider) {
    return new SignUpBtFeelActivity_MembersInjector(createAccountUseCaseProvider, loginUseCaseProvider);
  }

  @Override
  public void injectMembers(SignUpBtFeelActivity instance) {
    // Create-account is set before login; each get may build a new object.
    injectCreateAccountUseCase(instance, createAccountUseCaseProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  public static void injectCreateAccountUseCase(SignUpBtFeelActivity instance,
      CreateAccountUseCase createAccountUseCase) {
    instance.createAccountUseCase = createAccountUseCase;
  }

  public static void injectLoginUseCase(SignUpBtFeelActivity instance, LoginInUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
