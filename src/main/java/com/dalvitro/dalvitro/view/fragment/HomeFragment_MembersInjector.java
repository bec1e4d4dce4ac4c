/*
 * Gives a HomeFragment its AppApi: the provider passed to create or the constructor is kept, and
 * injectMembers takes one value from it on each call.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppApi> appApiProvider;

  public HomeFragment_MembersInjector(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AppApi> appApiProvider) {
    return new HomeFragment_MembersInjector(appApiProvider);}

  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppApi(instance, appApiProvider.get());}

  public static void injectAppApi(HomeFragment instance, AppApi appApi) {
    // A plain field write, so appApi cannot be private to HomeFragment, and a null argument is
    // stored as it is.
    instance.appApi = appApi;}}
