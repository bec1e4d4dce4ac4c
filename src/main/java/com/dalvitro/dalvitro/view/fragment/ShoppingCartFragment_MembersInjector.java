/*
 * Fills ShoppingCartFragment's injectable fields from Dagger providers. injectMembers takes a
 * ShoppingCartPresenter and an AppApi from their own providers and assigns them through the static
 * setters. injectSettlePresenter is a separate static setter for settlePresenter and takes no
 * provider.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.SettleAccoutPresenter;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  private final Provider<ShoppingCartPresenter> presenterProvider;

  private final Provider<AppApi> apiProvider;

  public ShoppingCartFragment_MembersInjector(Provider<ShoppingCartPresenter> presenterProvider,
      Provider<AppApi> apiProvider) {
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<ShoppingCartPresenter> presenterProvider, Provider<AppApi> apiProvider) {
    return new ShoppingCartFragment_MembersInjector(presenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // The presenter is assigned before the api. Each provider is queried once per call, so
    // injecting twice gets fresh values from both providers.
    injectPresenter(instance, presenterProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectPresenter(ShoppingCartFragment instance,
      ShoppingCartPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly from its argument. injectMembers does not call it, so it takes
   * effect only when invoked on its own.
   */
  public static void injectSettlePresenter(ShoppingCartFragment instance,
      SettleAccoutPresenter settlePresenter) {
    instance.settlePresenter = settlePresenter;
  }

  public static void injectApi(ShoppingCartFragment instance, AppApi api) {
    instance.api = api;
  }
}
