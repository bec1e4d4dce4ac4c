/*
 * Sets an ExclusiveV2Activity's presenter field for Dagger. injectMembers takes one
 * ProductExclusivePresenter from the stored provider on each call.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExclusiveV2Activity_MembersInjector
    implements MembersInjector<ExclusiveV2Activity> {
  private final Provider<ProductExclusivePresenter> presenterProvider;

  public ExclusiveV2Activity_MembersInjector(
      Provider<ProductExclusivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExclusiveV2Activity> create(
      Provider<ProductExclusivePresenter> presenterProvider) {
    return new ExclusiveV2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExclusiveV2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static form that assigns an already built presenter directly, with no provider involved.
   */
  public static void injectPresenter(
      ExclusiveV2Activity instance, ProductExclusivePresenter presenter) {
    instance.presenter = presenter;
  }
}
