/*
 * Dagger factory that builds an OrderConfirmPresenter in two steps: it passes the product-list and
 * confirmation use cases to the constructor, then injects the like use case into the field. Each
 * get() call asks every provider for a value and returns a new presenter.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public OrderConfirmPresenter_Factory(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.orderConfirmUseCaseProvider = orderConfirmUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    // The constructor cannot use likeProductUseCase, because it is injected only after
    // construction.
    OrderConfirmPresenter instance =
        new OrderConfirmPresenter(
            productListUseCaseProvider.get(), orderConfirmUseCaseProvider.get());
    // Uses the static helper so the field assignment matches
    // OrderConfirmPresenter_MembersInjector.
    OrderConfirmPresenter_MembersInjector.injectLikeProductUseCase(
        instance, likeProductUseCaseProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers; no presenter is built until get() is called.
   */
  public static Factory<OrderConfirmPresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<OrderConfirmUseCase> orderConfirmUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new OrderConfirmPresenter_Factory(
        productListUseCaseProvider, orderConfirmUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Builds the presenter without field injection, so likeProductUseCase stays null until the
   * caller injects it; saveProduct and detachView depend on it.
   */
  public static OrderConfirmPresenter newOrderConfirmPresenter(
      ProductListUseCase productListUseCase, OrderConfirmUseCase orderConfirmUseCase) {
    return new OrderConfirmPresenter(productListUseCase, orderConfirmUseCase);
  }
}
