/*
 * Wires the ticket screens: it fills ContactSupportActivity and SuggestionActivity with objects
 * built from an ApplicationComponent (context, thread executor, post-execution thread, api) and a
 * TicketModule. The Builder collects both, and initialize copies them into fields. Each inject
 * call then runs a chain of private getters: activity, presenter, three use cases, repository,
 * data repository. Nothing is cached, so every getter call builds new objects. One
 * ContactSupportActivity injection creates three TicketDataRepository instances and makes three
 * calls to the module's provider, one per use case.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.TicketModule;
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule_ProvideTicketRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ContactSupportPresenter;
import com.dalvitro.dalvitro.view.presenter.ContactSupportPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ContactSupportPresenter_MembersInjector;
import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.OrderTicketUseCase_Factory;
import com.garrivan.domain.interactor.PlatformTicketUseCase;
import com.garrivan.domain.interactor.PlatformTicketUseCase_Factory;
import com.garrivan.domain.interactor.TicketByIdUseCase;
import com.garrivan.domain.interactor.TicketByIdUseCase_Factory;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Preconditions;

public final class DaggerTicketComponent implements TicketComponent {
  /**
   * Set only in initialize and never null afterwards, because build throws when it is missing; all
   * platform-level objects come from here.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Either the module passed to the Builder or the default that build creates.
   */
  private TicketModule ticketModule;

  /**
   * Private, so the only way in is Builder.build, which has already checked the application
   * component.
   */
  private DaggerTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance on every call, used both under the module's provider and directly for
   * SuggestionActivity; a null context throws NullPointerException carrying the message shown.
   */
  private TicketDataRepository getTicketDataRepository() {
    return new TicketDataRepository(Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Hands the module a fresh data repository; a null return from the provider throws
   * NullPointerException instead of injecting null.
   */
  private TicketRepository getTicketRepository() {
    return Preconditions.checkNotNull(
        TicketModule_ProvideTicketRepositoryFactory.proxyProvideTicketRepository(ticketModule, getTicketDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same shape as the next two use-case getters: a new repository chain, then the executor and
   * post-execution thread, each null-checked in argument order.
   */
  private OrderTicketUseCase getOrderTicketUseCase() {
    return OrderTicketUseCase_Factory.newOrderTicketUseCase(getTicketRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private TicketByIdUseCase getTicketByIdUseCase() {
    return TicketByIdUseCase_Factory.newTicketByIdUseCase(getTicketRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private PlatformTicketUseCase getPlatformTicketUseCase() {
    return PlatformTicketUseCase_Factory.newPlatformTicketUseCase(getTicketRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is created with no arguments and then filled by field injection, so its use
   * cases are not available inside its constructor.
   */
  private ContactSupportPresenter getContactSupportPresenter() {
    return injectContactSupportPresenter(ContactSupportPresenter_Factory.newContactSupportPresenter());
  }

  /**
   * Copies references only; setting new values on the Builder later does not change an already
   * built component.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
        this.ticketModule = builder.ticketModule;

  }

  @Override
  public void inject(SuggestionActivity activity) {
    injectSuggestionActivity(activity);
  }

  @Override
  public void inject(ContactSupportActivity activity) {
    injectContactSupportActivity(activity);
  }

  /**
   * Receives the concrete TicketDataRepository directly and skips the module's provider.
   */
  private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
    SuggestionActivity_MembersInjector.injectTicketRepository(instance, getTicketDataRepository());
    return instance;
  }

  /**
   * Order is order, by-id, platform; each call builds its own repository, so the three use cases
   * share none.
   */
  private ContactSupportPresenter injectContactSupportPresenter(ContactSupportPresenter instance) {
    ContactSupportPresenter_MembersInjector.injectOrderTicketUseCase(instance, getOrderTicketUseCase());
    ContactSupportPresenter_MembersInjector.injectTicketByIdUseCase(instance, getTicketByIdUseCase());
    ContactSupportPresenter_MembersInjector.injectPlatformTicketUseCase(instance, getPlatformTicketUseCase());
    return instance;
  }

  /**
   * The presenter is injected before the api; a null api from the application component throws
   * NullPointerException.
   */
  private ContactSupportActivity injectContactSupportActivity(ContactSupportActivity instance) {
    ContactSupportActivity_MembersInjector.injectSupportPresenter(instance, getContactSupportPresenter());
    ContactSupportActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNull(
        applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null at once, and build can be called again to get another component sharing
   * the same module and application component.
   */
  public static final class Builder {
    private TicketModule ticketModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * For example, builder().applicationComponent(app).build() stores a new TicketModule on the
     * Builder, so later builds reuse it; leaving out applicationComponent throws
     * IllegalStateException naming that class.
     */
    public TicketComponent build() {
      if (ticketModule == null) {
        this.ticketModule = new TicketModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketComponent(this);
    }

    public Builder ticketModule(TicketModule ticketModule) {
      this.ticketModule = Preconditions.checkNotNull(ticketModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
