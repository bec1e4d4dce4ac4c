/*
 * Dagger members injector for OrderDetailActivity that sets two fields: the OrderDetailPresenter
 * and the AppApi network interface, each from its own provider. injectMembers assigns the
 * presenter first and the API second.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter;
import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private final Provider<AppApi> apiProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> orderDetailPresenterProvider, Provider<AppApi> apiProvider) {
    this.orderDetailPresenterProvider = orderDetailPresenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> orderDetailPresenterProvider, Provider<AppApi> apiProvider) {
    return new OrderDetailActivity_MembersInjector(orderDetailPresenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectOrderDetailPresenter(instance, orderDetailPresenterProvider.get());
    // The API is injected separately from the presenter, so the activity can call AppApi directly
    // as well as through the presenter.
    injectApi(instance, apiProvider.get());
  }

  public static void injectOrderDetailPresenter(OrderDetailActivity instance,
      OrderDetailPresenter orderDetailPresenter) {
    instance.orderDetailPresenter = orderDetailPresenter;
  }

  /**
   * Direct assignment into the package-visible api field, replacing any earlier value.
   */
  public static void injectApi(OrderDetailActivity instance, AppApi api) {
    instance.api = api;
  }
}
