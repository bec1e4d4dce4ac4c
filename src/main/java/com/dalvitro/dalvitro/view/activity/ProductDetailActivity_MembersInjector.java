/*
 * Fills the activity's presenter field from a Provider. injectMembers asks the provider for a
 * value on each call, and the static method sets the field directly; that works because the field
 * is package-private and this class is in the same package.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    return new ProductDetailActivity_MembersInjector(productDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
  }

  public static void injectProductDetailPresenter(ProductDetailActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
