/*
 * Dagger members injector for OrderDetailPresenter's three field-injected use cases: ticket, like
 * and detail. injectMembers sets all three from providers, and the static helpers set one field at
 * a time from a given value, as OrderDetailPresenter_Factory does after construction.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderDetailUseCase;
import com.garrivan.domain.interactor.OrderTicketUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  /**
   * Each provider supplies one field; the product-list use case is absent because it goes through
   * the constructor.
   */
  private final Provider<OrderTicketUseCase> orderTicketUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<OrderDetailUseCase> detailUseCaseProvider;

  public OrderDetailPresenter_MembersInjector(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<OrderDetailUseCase> detailUseCaseProvider) {
    this.orderTicketUseCaseProvider = orderTicketUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  /**
   * Static creation point that wraps the three providers; nothing is injected until injectMembers
   * runs.
   */
  public static MembersInjector<OrderDetailPresenter> create(
      Provider<OrderTicketUseCase> orderTicketUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<OrderDetailUseCase> detailUseCaseProvider) {
    return new OrderDetailPresenter_MembersInjector(
        orderTicketUseCaseProvider, likeProductUseCaseProvider, detailUseCaseProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // Takes one value from each provider per call and assigns all three fields, so no field stays
    // null after this method.
    instance.orderTicketUseCase = orderTicketUseCaseProvider.get();
    instance.likeProductUseCase = likeProductUseCaseProvider.get();
    instance.detailUseCase = detailUseCaseProvider.get();
  }

  /**
   * Sets only the ticket field; the factory calls this and the two helpers below in turn.
   */
  public static void injectOrderTicketUseCase(
      OrderDetailPresenter instance, OrderTicketUseCase orderTicketUseCase) {
    instance.orderTicketUseCase = orderTicketUseCase;
  }

  public static void injectLikeProductUseCase(
      OrderDetailPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  /**
   * Sets only the detail field, which orderDetail and detachView read.
   */
  public static void injectDetailUseCase(
      OrderDetailPresenter instance, OrderDetailUseCase detailUseCase) {
    instance.detailUseCase = detailUseCase;
  }
}
