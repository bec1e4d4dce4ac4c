/*
 * Sets a LogisticsTrackingActivity's api field for Dagger. injectMembers takes one AppApi from the
 * stored provider on each call, and injectApi assigns an AppApi the caller already holds directly.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsTrackingActivity_MembersInjector
    implements MembersInjector<LogisticsTrackingActivity> {
  private final Provider<AppApi> apiProvider;

  public LogisticsTrackingActivity_MembersInjector(Provider<AppApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LogisticsTrackingActivity> create(Provider<AppApi> apiProvider) {
    return new LogisticsTrackingActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LogisticsTrackingActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(LogisticsTrackingActivity instance, AppApi api) {
    instance.api = api;
  }
}
