/*
 * Builds ContactSupportPresenter objects for the Dagger graph. get creates the presenter with its
 * no-argument constructor, then fills its three use-case fields through the static setters of
 * ContactSupportPresenter_MembersInjector. Each get call asks every provider for a value anew, so
 * whether two presenters share a use case depends on what each provider returns. create wraps the
 * three providers, and newContactSupportPresenter gives a bare presenter.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.PlatformTicketUseCase;
import com.garrivan.domain.interactor.TicketByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportPresenter_Factory implements Factory<ContactSupportPresenter> {
  private final Provider<OrderTicketUseCase> orderTicketUseCaseProvider;

  private final Provider<TicketByIdUseCase> ticketByIdUseCaseProvider;

  private final Provider<PlatformTicketUseCase> platformTicketUseCaseProvider;

  public ContactSupportPresenter_Factory(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<TicketByIdUseCase> ticketByIdUseCaseProvider,
      Provider<PlatformTicketUseCase> platformTicketUseCaseProvider) {
    this.orderTicketUseCaseProvider = orderTicketUseCaseProvider;
    this.ticketByIdUseCaseProvider = ticketByIdUseCaseProvider;
    this.platformTicketUseCaseProvider = platformTicketUseCaseProvider;
  }

  @Override
  public ContactSupportPresenter get() {
    // The fields are assigned only after construction, so the constructor cannot use any of the
    // three use cases.
    ContactSupportPresenter instance = new ContactSupportPresenter();
    ContactSupportPresenter_MembersInjector.injectOrderTicketUseCase(instance, orderTicketUseCaseProvider.get());
    ContactSupportPresenter_MembersInjector.injectTicketByIdUseCase(instance, ticketByIdUseCaseProvider.get());
    ContactSupportPresenter_MembersInjector.injectPlatformTicketUseCase(instance, platformTicketUseCaseProvider.get());
    return instance;
  }

  public static Factory<ContactSupportPresenter> create(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<TicketByIdUseCase> ticketByIdUseCaseProvider,
      Provider<PlatformTicketUseCase> platformTicketUseCaseProvider) {
    return new ContactSupportPresenter_Factory(orderTicketUseCaseProvider, ticketByIdUseCaseProvider, platformTicketUseCaseProvider);
  }

  /**
   * Returns a presenter whose three use-case fields are still unset; they must be injected before
   * the presenter is used.
   */
  public static ContactSupportPresenter newContactSupportPresenter() {
    return new ContactSupportPresenter();
  }
}
