/*
 * Sets the two injected fields of a BestCrazyPriceActivity, its product repository and
 * like-product use case, from providers supplied at construction. injectMembers asks each provider
 * for a value and assigns it through the static helpers. Those helpers can also be called alone to
 * set one field.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.repository.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestCrazyPriceActivity_MembersInjector implements MembersInjector<BestCrazyPriceActivity> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public BestCrazyPriceActivity_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<BestCrazyPriceActivity> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new BestCrazyPriceActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  /**
   * Reads the repository provider first, then the use-case provider. Each get call may return a
   * new or shared instance, depending on how the provider is bound.
   */
  @Override
  public void injectMembers(BestCrazyPriceActivity instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(BestCrazyPriceActivity instance,
      ProductRepository productRepository) {
    // Assigns the field directly, so it must be visible to this package.
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(BestCrazyPriceActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
