/*
 * Binds TicketRepository to TicketDataRepository for Dagger, returning the injected data
 * repository itself.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.repository.TicketRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class TicketModule {

    @Provides
    TicketRepository provideTicketRepository(TicketDataRepository ticketDataRepository) {
        return ticketDataRepository;
    }

}
