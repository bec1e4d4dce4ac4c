/*
 * Sets ShopFragment's package-visible presenter field. injectMembers takes one ShopPresenter from
 * the provider and assigns it through the static injectPresenter. That call is what fills the
 * field when ShopFragment calls inject on its component.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> presenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> presenterProvider) {
    return new ShopFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Gets a new value from the provider on each injection, so the provider's own scoping decides
    // whether instances are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShopFragment instance, ShopPresenter presenter) {
    instance.presenter = presenter;
  }
}
