/*
 * Sets the like use case on an already constructed ProductMoreListPresenter. The value comes
 * either from the stored provider through injectMembers or from an argument to the static
 * injectLikeProductUseCase, which the factory also calls.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMoreListPresenter_MembersInjector
    implements MembersInjector<ProductMoreListPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductMoreListPresenter_MembersInjector(
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductMoreListPresenter> create(
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
      return new ProductMoreListPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductMoreListPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(
      ProductMoreListPresenter instance, LikeProductUseCase likeProductUseCase) {
    // Writes the field directly, so the field must stay visible within this package. Any earlier
    // value is overwritten.
    instance.likeProductUseCase = likeProductUseCase;
  }
}
