/*
 * Fills the three use-case fields of an already built ContactSupportPresenter. injectMembers pulls
 * one value from each stored provider and hands it to the matching static setter, which writes the
 * field directly. The factory calls the same static setters, so both paths set the fields in the
 * same way. Because the setters write the fields themselves, those fields must stay visible to
 * this package.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.PlatformTicketUseCase;
import com.garrivan.domain.interactor.TicketByIdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportPresenter_MembersInjector implements MembersInjector<ContactSupportPresenter> {
  private final Provider<OrderTicketUseCase> orderTicketUseCaseProvider;

  private final Provider<TicketByIdUseCase> ticketByIdUseCaseProvider;

  private final Provider<PlatformTicketUseCase> platformTicketUseCaseProvider;

  public ContactSupportPresenter_MembersInjector(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<TicketByIdUseCase> ticketByIdUseCaseProvider,
      Provider<PlatformTicketUseCase> platformTicketUseCaseProvider) {
    this.orderTicketUseCaseProvider = orderTicketUseCaseProvider;
    this.ticketByIdUseCaseProvider = ticketByIdUseCaseProvider;
    this.platformTicketUseCaseProvider = platformTicketUseCaseProvider;
  }

  public static MembersInjector<ContactSupportPresenter> create(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<TicketByIdUseCase> ticketByIdUseCaseProvider,
      Provider<PlatformTicketUseCase> platformTicketUseCaseProvider) {
    return new ContactSupportPresenter_MembersInjector(orderTicketUseCaseProvider, ticketByIdUseCaseProvider, platformTicketUseCaseProvider);
  }

  @Override
  public void injectMembers(ContactSupportPresenter instance) {
    // The three fields are set in the same order the factory uses, and each provider is asked once
    // per injectMembers call.
    injectOrderTicketUseCase(instance, orderTicketUseCaseProvider.get());
    injectTicketByIdUseCase(instance, ticketByIdUseCaseProvider.get());
    injectPlatformTicketUseCase(instance, platformTicketUseCaseProvider.get());
  }

  /**
   * Overwrites whatever the field held, so injecting twice replaces the first set of use cases.
   */
  public static void injectOrderTicketUseCase(ContactSupportPresenter instance,
      OrderTicketUseCase orderTicketUseCase) {
    instance.orderTicketUseCase = orderTicketUseCase;
  }

  public static void injectTicketByIdUseCase(ContactSupportPresenter instance,
      TicketByIdUseCase ticketByIdUseCase) {
    instance.ticketByIdUseCase = ticketByIdUseCase;
  }

  public static void injectPlatformTicketUseCase(ContactSupportPresenter instance,
      PlatformTicketUseCase platformTicketUseCase) {
    instance.platformTicketUseCase = platformTicketUseCase;
  }
}
