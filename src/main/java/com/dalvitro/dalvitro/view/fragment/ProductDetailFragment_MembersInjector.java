/*
 * Sets ProductDetailFragment's presenter field. create and the constructor only keep the provider,
 * so nothing is fetched until injectMembers runs. Each injectMembers call calls the provider's get
 * and passes the result to the static setter, which writes the package-visible field directly.
 * Other code can call that setter with a presenter it already holds.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  public ProductDetailFragment_MembersInjector(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    return new ProductDetailFragment_MembersInjector(productDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
  }

  public static void injectProductDetailPresenter(ProductDetailFragment instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
