/*
 * Fills WishListActivity's productRepository and likeProductUseCase fields, each from its own
 * provider. injectMembers sets the repository first and the use case second. The static inject
 * methods let a caller set either field directly.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public WishListActivity_MembersInjector(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<WishListActivity> create(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new WishListActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    // Each provider is asked once per injection. Whether instances are shared depends on each
    // provider's scope.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(WishListActivity instance,
      ProductDataRepository productRepository) {
    // A plain field write, so the field must be visible in this package, and an earlier value is
    // overwritten.
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(WishListActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
