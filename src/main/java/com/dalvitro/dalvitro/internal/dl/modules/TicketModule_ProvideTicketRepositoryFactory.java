/*
 * Turns TicketModule.provideTicketRepository into a Factory<TicketRepository>. create stores the
 * module and a TicketDataRepository provider. Each get resolves that provider and passes the
 * result through the module, which returns it as the domain interface.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketRepositoryFactory implements Factory<TicketRepository> {
  private final TicketModule module;

  private final Provider<TicketDataRepository> repositoryProvider;

  public TicketModule_ProvideTicketRepositoryFactory(TicketModule module,
      Provider<TicketDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketRepository get() {
    // No value is cached, so the provider's scope decides whether calls share an instance. A null
    // result from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTicketRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRepository> create(TicketModule module,
      Provider<TicketDataRepository> repositoryProvider) {
    return new TicketModule_ProvideTicketRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Calls the module method directly with a given TicketDataRepository, bypassing the provider and
   * the null check.
   */
  public static TicketRepository proxyProvideTicketRepository(TicketModule instance,
      TicketDataRepository ticketDataRepository) {
    return instance.provideTicketRepository(ticketDataRepository);
  }
}
