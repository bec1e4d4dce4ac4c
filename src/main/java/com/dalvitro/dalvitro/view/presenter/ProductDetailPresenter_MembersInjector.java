/*
 * Fills the two field-injected dependencies of an existing ProductDetailPresenter. injectMembers
 * pulls one value from each stored Provider and hands it to the static setters, which the factory
 * also calls directly after construction.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<ProductShareToUseCase> productShareToUseCaseProvider;

  public ProductDetailPresenter_MembersInjector(
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.productShareToUseCaseProvider = productShareToUseCaseProvider;
  }

  public static MembersInjector<ProductDetailPresenter> create(
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    return new ProductDetailPresenter_MembersInjector(likeProductUseCaseProvider, productShareToUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    // The order of these two calls has no effect, since the setters write independent fields.
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectProductShareToUseCase(instance, productShareToUseCaseProvider.get());
  }

  public static void injectLikeProductUseCase(
      ProductDetailPresenter instance, LikeProductUseCase likeProductUseCase) {
    // These direct field writes rely on the fields being visible within this package, and calling
    // again replaces the earlier use case without disposing it.
    instance.likeProductUseCase = likeProductUseCase;
  }

  public static void injectProductShareToUseCase(
      ProductDetailPresenter instance,
      ProductShareToUseCase productShareToUseCase) {
    instance.productShareToUseCase = productShareToUseCase;
  }
}
