/*
 * Fills a PickDetailActivity's product repository and like-product use case from Dagger providers.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and asks each of them for a value at every injection.
 */
public final class PickDetailActivity_MembersInjector implements MembersInjector<PickDetailActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public PickDetailActivity_MembersInjector(Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<PickDetailActivity> create(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new PickDetailActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(PickDetailActivity instance) {
    // The repository is assigned before the use case, each with whatever instance its provider
    // returns at that moment.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so productRepository and likeProductUseCase must stay visible to
   * this package; being static, it can set one field without an injector instance.
   */
  public static void injectProductRepository(PickDetailActivity instance,
      ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(PickDetailActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
