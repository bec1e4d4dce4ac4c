/*
 * Builds ProductDetailPresenter instances as a Dagger Factory from six stored Providers. Four of
 * them feed the constructor, and the other two afterwards fill the package-visible
 * likeProductUseCase and productShareToUseCase fields through
 * ProductDetailPresenter_MembersInjector. The static create bundles the providers into a factory,
 * while newProductDetailPresenter runs the constructor alone.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<ProductDetailsUseCase> productDetailsUseCaseProvider;

  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<ProductBuyUseCase> productBuyUseCaseProvider;

  private final Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<ProductShareToUseCase> productShareToUseCaseProvider;

  public ProductDetailPresenter_Factory(
      Provider<ProductDetailsUseCase> productDetailsUseCaseProvider,
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<ProductBuyUseCase> productBuyUseCaseProvider,
      Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    this.productDetailsUseCaseProvider = productDetailsUseCaseProvider;
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.productBuyUseCaseProvider = productBuyUseCaseProvider;
    this.productFirstOderUseCaseProvider = productFirstOderUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.productShareToUseCaseProvider = productShareToUseCaseProvider;
  }

  /**
   * Each get() asks all six providers again, so whether use cases are fresh or shared depends on
   * how those providers are scoped.
   */
  @Override
  public ProductDetailPresenter get() {
    ProductDetailPresenter instance = new ProductDetailPresenter(productDetailsUseCaseProvider.get(), productListUseCaseProvider.get(), productBuyUseCaseProvider.get(), productFirstOderUseCaseProvider.get());
    // Field injection runs only after the constructor returns, so the constructor must not touch
    // these two fields; both must be set before saveProduct, shareSuccess or detachView, which
    // dereference them.
    ProductDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    ProductDetailPresenter_MembersInjector.injectProductShareToUseCase(instance, productShareToUseCaseProvider.get());
    return instance;
  }

  /**
   * Stores the six providers unchanged in the same order as the constructor, and nothing is
   * resolved until get().
   */
  public static Factory<ProductDetailPresenter> create(
      Provider<ProductDetailsUseCase> productDetailsUseCaseProvider,
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<ProductBuyUseCase> productBuyUseCaseProvider,
      Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
    return new ProductDetailPresenter_Factory(productDetailsUseCaseProvider, productListUseCaseProvider, productBuyUseCaseProvider, productFirstOderUseCaseProvider, likeProductUseCaseProvider, productShareToUseCaseProvider);
  }

  /** Proxies {@link ProductDetailPresenter#ProductDetailPresenter(ProductDetailsUseCase, ProductListUseCase, ProductBuyUseCase, ProductFirstOderUseCase)} */
  public static ProductDetailPresenter newProductDetailPresenter(
      ProductDetailsUseCase pduc,
      ProductListUseCase pluc,
      ProductBuyUseCase pbuc,
      ProductFirstOderUseCase pfouc) {
    // The returned presenter still has null like and share fields, so a caller must inject them,
    // for example with ProductDetailPresenter_MembersInjector, before detachView disposes them.
    return new ProductDetailPresenter(pduc, pluc, pbuc, pfouc);
  }
}
