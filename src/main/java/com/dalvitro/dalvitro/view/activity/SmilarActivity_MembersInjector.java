/*
 * Implements Dagger's MembersInjector for SmilarActivity, assigning its productRepository and
 * likeProductUseCase fields from two providers. injectMembers calls get on each provider on every
 * injection, so the provider's scope decides whether instances are shared or new. The static
 * setters let a component fill one field directly; the fields cannot be private, since this class
 * writes them.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmilarActivity_MembersInjector implements MembersInjector<SmilarActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public SmilarActivity_MembersInjector(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<SmilarActivity> create(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new SmilarActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(SmilarActivity instance) {
    // The repository is set before the like use case; each get may build a new object.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(SmilarActivity instance,
      ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(SmilarActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
