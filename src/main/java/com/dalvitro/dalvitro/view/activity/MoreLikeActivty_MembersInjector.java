/*
 * Dagger members injector that sets MoreLikeActivty's package-visible productListPresenter field.
 * injectMembers takes one presenter from the provider on each call and assigns it through the
 * static helper.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreLikeActivty_MembersInjector implements MembersInjector<MoreLikeActivty> {
  private final Provider<ProductMoreListPresenter> productListPresenterProvider;

  public MoreLikeActivty_MembersInjector(Provider<ProductMoreListPresenter> productListPresenterProvider) {
    this.productListPresenterProvider = productListPresenterProvider;
  }

  public static MembersInjector<MoreLikeActivty> create(
      Provider<ProductMoreListPresenter> productListPresenterProvider) {
    return new MoreLikeActivty_MembersInjector(productListPresenterProvider);
  }

  @Override
  public void injectMembers(MoreLikeActivty instance) {
    // A fresh provider.get() runs on every injection, so whether activities share a presenter
    // depends on the provider's scoping.
    injectProductListPresenter(instance, productListPresenterProvider.get());
  }

  public static void injectProductListPresenter(MoreLikeActivty instance,
      ProductMoreListPresenter productListPresenter) {
    instance.productListPresenter = productListPresenter;
  }
}
