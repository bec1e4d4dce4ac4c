/*
 * Sets the appApi field of a FilterFragment from a Provider of AppApi, either through
 * injectMembers or through the static injectAppApi when a value is already at hand.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<AppApi> appApiProvider;

  public FilterFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<FilterFragment> create(Provider<AppApi> appApiProvider) {
    return new FilterFragment_MembersInjector(appApiProvider);}

  @Override
  public void injectMembers(FilterFragment instance) {
    // Calls get() once for each injection and passes that result to injectAppApi.
    injectAppApi(instance, appApiProvider.get());}

  public static void injectAppApi(FilterFragment instance, AppApi appApi) {
    instance.appApi = appApi;}}
