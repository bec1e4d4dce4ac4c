/*
 * Builds ProductListPresenter objects for Dagger. get() calls the constructor with the list use
 * case and then sets the like use case through ProductListPresenter_MembersInjector. create()
 * wraps the two providers in a new factory.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductListPresenter_Factory(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  @Override
  public ProductListPresenter get() {
    // Each call makes a new presenter and takes one value from each provider. The field is set
    // after construction.
    ProductListPresenter instance = new ProductListPresenter(productListUseCaseProvider.get());
    ProductListPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductListPresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductListPresenter_Factory(productListUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Runs only the constructor, so the like use case stays unset until the caller injects it.
   */
  public static ProductListPresenter newProductListPresenter(ProductListUseCase productListUseCase) {
    return new ProductListPresenter(productListUseCase);
  }
}
