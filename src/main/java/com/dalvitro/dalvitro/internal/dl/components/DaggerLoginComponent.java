/*
 * Implements the login graph. The parent component supplies the context and executors, and
 * LoginModule turns a LoginInDataRepository into the LoginInRepository. Two use cases are built
 * from that repository for the sign-up activities. Nothing is cached, so each getter call
 * constructs new objects. The Builder fills in a default LoginModule but requires the parent
 * component.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.LoginModule;
import com.dalvitro.dalvitro.view.activity.SignUpActivity;
import com.dalvitro.dalvitro.view.activity.SignUpActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity_MembersInjector;
import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.interactor.CreateAccountUseCase;
import com.garrivan.domain.interactor.CreateAccountUseCase_Factory;
import com.garrivan.domain.interactor.LoginInUseCase;
import com.garrivan.domain.interactor.LoginInUseCase_Factory;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Never null after build, because the Builder creates a LoginModule when none was given.
   */
  private LoginModule loginModule;

  private ApplicationComponent applicationComponent;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginInDataRepository getLoginInDataRepository() {
    return new LoginInDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call wraps a new data repository. A null result from provideLoginRepository throws
   * NullPointerException with the quoted message.
   */
  private LoginInRepository getLoginInRepository() {
    return Preconditions.checkNotNull(
        loginModule.provideLoginRepository(getLoginInDataRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes a repository from its own getLoginInRepository call, plus the parent's thread executor
   * and post-execution thread, each checked for null.
   */
  private CreateAccountUseCase getCreateAccountUseCase() {
    return CreateAccountUseCase_Factory.newCreateAccountUseCase(
        getLoginInRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built like the create-account use case, but through a separate getLoginInRepository call, so
   * it is backed by its own new LoginInDataRepository.
   */
  private LoginInUseCase getLoginInUseCase() {
    return LoginInUseCase_Factory.newLoginInUseCase(
        getLoginInRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;

    this.loginModule = builder.loginModule;
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  @Override
  public void inject(SignUpBtFeelActivity signUpBtFeelActivity) {
    injectSignUpBtFeelActivity(signUpBtFeelActivity);
  }

  /**
   * For example, injecting one SignUpActivity builds two LoginInDataRepository objects, one per
   * use case: the create-account one first, then the login one.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectCreateAccountUseCase(instance, getCreateAccountUseCase());
    SignUpActivity_MembersInjector.injectLoginUseCase(instance, getLoginInUseCase());
    return instance;
  }

  /**
   * Receives the same two kinds of use case as SignUpActivity, built separately for this instance.
   */
  private SignUpBtFeelActivity injectSignUpBtFeelActivity(SignUpBtFeelActivity instance) {
    SignUpBtFeelActivity_MembersInjector.injectCreateAccountUseCase(
        instance, getCreateAccountUseCase());
    SignUpBtFeelActivity_MembersInjector.injectLoginUseCase(instance, getLoginInUseCase());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to new LoginModule(). The parent is not optional, and
     * leaving it unset throws IllegalStateException.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // An explicit module overrides the default; null is rejected here instead of falling back to
      // the default.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
