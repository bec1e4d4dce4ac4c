/*
 * Sets the like use case on an already built ProductListPresenter. The value comes from the stored
 * provider in injectMembers or from an argument to the static injectLikeProductUseCase, which
 * ProductListPresenter_Factory also uses.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductListPresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductListPresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
      return new ProductListPresenter_MembersInjector(likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Assigns the package-visible field directly and replaces any value already there.
   */
  public static void injectLikeProductUseCase(ProductListPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
