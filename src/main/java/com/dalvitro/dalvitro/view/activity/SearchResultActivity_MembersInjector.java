/*
 * Dagger members injector for SearchResultActivity that fills two fields, productRepository and
 * likeProductUseCase, each from its own provider. create and the constructor only store the
 * providers, and nothing is resolved until injectMembers. That method calls get() on both
 * providers each time it runs and assigns the results through the static inject methods,
 * repository first.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public SearchResultActivity_MembersInjector(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<SearchResultActivity> create(Provider<ProductDataRepository> productRepositoryProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new SearchResultActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // Whether each get() gives a new or a shared instance depends on how the provider is bound;
    // the order here only decides which provider resolves first.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectProductRepository(SearchResultActivity instance,
      ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectLikeProductUseCase(SearchResultActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
