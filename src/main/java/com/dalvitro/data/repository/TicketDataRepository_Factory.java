/*
 * A Dagger Factory that builds a new TicketDataRepository on every get(), taking a Context from
 * the Provider each time; the static create() just wraps the constructor, and nothing is cached.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDataRepository_Factory implements Factory<TicketDataRepository> {
  private final Provider<Context> contextProvider;

  public TicketDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketDataRepository get() {
    return new TicketDataRepository(contextProvider.get());
  }

  public static Factory<TicketDataRepository> create(Provider<Context> contextProvider) {
    return new TicketDataRepository_Factory(contextProvider);
  }
}
