/*
 * Sets the like use case on an already built ProductExclusivePresenter. The value comes either
 * from the stored provider through injectMembers or from an argument to the static
 * injectLikeProductUseCase, which the factory also calls.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductExclusivePresenter_MembersInjector implements MembersInjector<ProductExclusivePresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductExclusivePresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<ProductExclusivePresenter> create(Provider<LikeProductUseCase> likeProductUseCaseProvider) {
      return new ProductExclusivePresenter_MembersInjector(likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductExclusivePresenter instance) {
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Writes the presenter's field directly, so that field must stay visible within this package. A
   * null argument is stored as it is.
   */
  public static void injectLikeProductUseCase(ProductExclusivePresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
