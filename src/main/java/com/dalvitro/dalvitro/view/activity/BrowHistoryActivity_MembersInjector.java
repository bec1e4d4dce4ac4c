/*
 * Sets the two injected fields of a BrowHistoryActivity from providers supplied at construction.
 * The repository is typed as the concrete ProductDataRepository rather than an interface.
 * injectMembers asks each provider for a value and assigns it through the static helpers, which
 * can also set one field alone.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowHistoryActivity_MembersInjector implements MembersInjector<BrowHistoryActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public BrowHistoryActivity_MembersInjector(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<BrowHistoryActivity> create(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new BrowHistoryActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(BrowHistoryActivity instance) {
    // Reads the repository provider first, then the use-case provider. Each get call may return a
    // new or shared instance, depending on the binding.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(BrowHistoryActivity instance,
      ProductDataRepository productRepository) {
    // Assigns the field directly, so it must be visible to this package.
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(BrowHistoryActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
