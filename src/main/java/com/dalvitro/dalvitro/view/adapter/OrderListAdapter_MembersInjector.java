/*
 * Injects an AppApi into OrderListAdapter's api field, asking the given provider for a value each
 * time injectMembers runs; injectApi sets the field directly for callers that already hold an
 * AppApi.
 */
package com.dalvitro.dalvitro.view.adapter;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListAdapter_MembersInjector implements MembersInjector<OrderListAdapter> {
  private final Provider<AppApi> apiProvider;

  public OrderListAdapter_MembersInjector(Provider<AppApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<OrderListAdapter> create(Provider<AppApi> apiProvider) {
    return new OrderListAdapter_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(OrderListAdapter instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(OrderListAdapter instance, AppApi api) {
    instance.api = api;
  }
}
