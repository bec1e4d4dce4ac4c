/*
 * Implements Dagger's MembersInjector for SuggestionActivity, assigning its ticketRepository field
 * from one provider on every injectMembers call. The static setter lets a component fill the field
 * directly, which therefore cannot be private.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.TicketDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<TicketDataRepository> ticketRepositoryProvider;

  public SuggestionActivity_MembersInjector(
      Provider<TicketDataRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<TicketDataRepository> ticketRepositoryProvider) {
    return new SuggestionActivity_MembersInjector(ticketRepositoryProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    injectTicketRepository(instance, ticketRepositoryProvider.get());
  }

  public static void injectTicketRepository(SuggestionActivity instance,
      TicketDataRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
