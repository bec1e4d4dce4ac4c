package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.ProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates MoreLikeThislPresenter objects by passing the provider's current ProductListUseCase to
 * the constructor. Unlike MePresenter's factory, it has no fields to inject afterwards. create
 * wraps the provider.
 */
public final class MoreLikeThislPresenter_Factory implements Factory<MoreLikeThislPresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  public MoreLikeThislPresenter_Factory(
      Provider<ProductListUseCase> productListUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
  }

  @Override
  public MoreLikeThislPresenter get() {
    return new MoreLikeThislPresenter(productListUseCaseProvider.get());
  }

  public static Factory<MoreLikeThislPresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider) {
    return new MoreLikeThislPresenter_Factory(productListUseCaseProvider);
  }
}
