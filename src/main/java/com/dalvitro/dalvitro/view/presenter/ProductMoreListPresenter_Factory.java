/*
 * Builds ProductMoreListPresenter objects for Dagger. get() passes the list use case to the
 * constructor and then sets the like use case through ProductMoreListPresenter_MembersInjector, so
 * a presenter is complete only after both steps. create() wraps the providers in a new factory.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMoreListPresenter_Factory implements Factory<ProductMoreListPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductMoreListPresenter_Factory(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  @Override
  public ProductMoreListPresenter get() {
    // Each call returns a new presenter and takes one value from each provider.
    ProductMoreListPresenter instance = new ProductMoreListPresenter(productListUseCaseProvider.get());
    ProductMoreListPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductMoreListPresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductMoreListPresenter_Factory(productListUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Only the constructor runs. The like use case must be injected separately before likeProduct or
   * detachView uses it.
   */
  public static ProductMoreListPresenter newProductMoreListPresenter(
      ProductListUseCase productListUseCase) {
    return new ProductMoreListPresenter(productListUseCase);
  }
}
