/*
 * Dagger factory for OrderDetailPresenter: it passes the product-list use case to the constructor,
 * then injects the ticket, like and detail use cases into their fields in that order. Each get()
 * call takes one fresh value from every provider and returns a new presenter.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderDetailUseCase;
import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<OrderTicketUseCase> orderTicketUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<OrderDetailUseCase> detailUseCaseProvider;

  public OrderDetailPresenter_Factory(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<OrderDetailUseCase> detailUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.orderTicketUseCaseProvider = orderTicketUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Only the product-list use case is available during construction; the other three are
    // assigned afterwards.
    OrderDetailPresenter instance =
        new OrderDetailPresenter(productListUseCaseProvider.get());
    // The three static injector helpers write the package-private fields directly, so the
    // presenter is complete before get() returns.
    OrderDetailPresenter_MembersInjector.injectOrderTicketUseCase(
        instance, orderTicketUseCaseProvider.get());
    OrderDetailPresenter_MembersInjector.injectLikeProductUseCase(
        instance, likeProductUseCaseProvider.get());
    OrderDetailPresenter_MembersInjector.injectDetailUseCase(instance, detailUseCaseProvider.get());
    return instance;
  }

  /**
   * Wraps the four providers; no presenter is built until get() is called.
   */
  public static Factory<OrderDetailPresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<OrderDetailUseCase> detailUseCaseProvider) {
    return new OrderDetailPresenter_Factory(
        productListUseCaseProvider,
        orderTicketUseCaseProvider,
        likeProductUseCaseProvider,
        detailUseCaseProvider);
  }

  /**
   * Leaves orderTicketUseCase, likeProductUseCase and detailUseCase null, so the caller must
   * inject them before lastMessage, saveProduct, orderDetail or detachView is used.
   */
  public static OrderDetailPresenter newOrderDetailPresenter(
      ProductListUseCase productListUseCase) {
    return new OrderDetailPresenter(productListUseCase);
  }
}
