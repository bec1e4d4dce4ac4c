/*
 * Fills the two injected fields of an EarlyBirdActivity for Dagger. The constructor and create
 * only store the providers, so nothing is fetched until injectMembers runs. That call takes one
 * object from each provider and assigns productRepository first, then likeProductUseCase.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.repository.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyBirdActivity_MembersInjector implements MembersInjector<EarlyBirdActivity> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public EarlyBirdActivity_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<EarlyBirdActivity> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new EarlyBirdActivity_MembersInjector(
        productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(EarlyBirdActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh object
    // depends on how the providers are bound.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * These static setters assign one field directly from an object the caller already holds,
   * without going through a provider.
   */
  public static void injectProductRepository(
      EarlyBirdActivity instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(
      EarlyBirdActivity instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
