/*
 * Dagger members injector that fills OrderConfirmPresenter's one injected field,
 * likeProductUseCase, either from a provider or from a value passed in.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public OrderConfirmPresenter_MembersInjector(
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new OrderConfirmPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    // Takes a value from the provider on each call and writes it into the package-private field.
    instance.likeProductUseCase = likeProductUseCaseProvider.get();
  }

  /**
   * Static form used by the factory right after it constructs the presenter.
   */
  public static void injectLikeProductUseCase(
      OrderConfirmPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
