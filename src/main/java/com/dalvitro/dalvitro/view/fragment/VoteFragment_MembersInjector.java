/*
 * Fills VoteFragment's package-visible appApi field. injectMembers takes one AppApi from the
 * provider and assigns it through the static injectAppApi, so each injection gets a new value from
 * the provider.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VoteFragment_MembersInjector implements MembersInjector<VoteFragment> {
  private final Provider<AppApi> appApiProvider;

  public VoteFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<VoteFragment> create(Provider<AppApi> appApiProvider) {
    return new VoteFragment_MembersInjector(appApiProvider);
  }

  @Override
  public void injectMembers(VoteFragment instance) {
    injectAppApi(instance, appApiProvider.get());
  }

  public static void injectAppApi(VoteFragment instance, AppApi appApi) {
    instance.appApi = appApi;
  }
}
