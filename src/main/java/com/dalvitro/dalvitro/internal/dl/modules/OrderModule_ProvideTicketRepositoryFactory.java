/*
 * Provides TicketRepository through OrderModule by fetching a TicketDataRepository from
 * repositoryProvider and passing it to provideTicketRepository; get() does this on each call and
 * throws a NullPointerException if the module returns null.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideTicketRepositoryFactory implements Factory<TicketRepository> {
  private final OrderModule module;

  /**
   * Read only inside get(), so the TicketDataRepository is resolved only when a TicketRepository
   * is requested.
   */
  private final Provider<TicketDataRepository> repositoryProvider;

  public OrderModule_ProvideTicketRepositoryFactory(OrderModule module,
      Provider<TicketDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketRepository get() {
    return Preconditions.checkNotNull(module.provideTicketRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRepository> create(OrderModule module,
      Provider<TicketDataRepository> repositoryProvider) {
    return new OrderModule_ProvideTicketRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Same module call as get() but with no null check and a data repository supplied by the caller.
   */
  public static TicketRepository proxyProvideTicketRepository(OrderModule instance,
      TicketDataRepository ticketDataRepository) {
    return instance.provideTicketRepository(ticketDataRepository);
  }
}
