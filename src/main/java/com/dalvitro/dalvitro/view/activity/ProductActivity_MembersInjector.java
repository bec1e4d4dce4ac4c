/*
 * Sets a ProductActivity's productDetailPresenter field from a Dagger provider.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;

  public ProductActivity_MembersInjector(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<ProductDetailPresenter> productDetailPresenterProvider) {
    return new ProductActivity_MembersInjector(productDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // The presenter is taken from the provider when injection runs, not when the injector is
    // built.
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so productDetailPresenter must stay visible to this package; being
   * static, it can be called on its own.
   */
  public static void injectProductDetailPresenter(ProductActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
