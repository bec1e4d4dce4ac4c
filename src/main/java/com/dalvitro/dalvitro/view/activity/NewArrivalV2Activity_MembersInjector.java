/*
 * Dagger members injector that sets NewArrivalV2Activity's presenter field to a
 * ProductExclusivePresenter.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewArrivalV2Activity_MembersInjector implements MembersInjector<NewArrivalV2Activity> {
  private final Provider<ProductExclusivePresenter> presenterProvider;

  public NewArrivalV2Activity_MembersInjector(
      Provider<ProductExclusivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewArrivalV2Activity> create(
      Provider<ProductExclusivePresenter> presenterProvider) {
    return new NewArrivalV2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewArrivalV2Activity instance) {
    // Takes a presenter from the provider on each call. Whether it is new or shared depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewArrivalV2Activity instance,
      ProductExclusivePresenter presenter) {
    instance.presenter = presenter;
  }
}
