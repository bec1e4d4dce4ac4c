/*
 * Dagger members injector for NewArrivalActivity that fills two package-visible fields,
 * productRepository and likeProductUseCase, each from its own provider. injectMembers always sets
 * the repository first and the like use case second, taking a new value from each provider on
 * every call. The static helpers let generated component code assign either field directly.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewArrivalActivity_MembersInjector implements MembersInjector<NewArrivalActivity> {
  private final Provider<ProductDataRepository> productRepositoryProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public NewArrivalActivity_MembersInjector(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<NewArrivalActivity> create(
      Provider<ProductDataRepository> productRepositoryProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new NewArrivalActivity_MembersInjector(productRepositoryProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(NewArrivalActivity instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
    // The like use case is fetched independently, so it may or may not share the repository
    // instance depending on how the providers are bound.
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Plain field assignment, so the field must stay non-private for this package-level access.
   */
  public static void injectProductRepository(NewArrivalActivity instance,
      ProductDataRepository productRepository) {
    instance.productRepository = productRepository;
  }

  /**
   * Overwrites any value already in the field. Calling injectMembers again replaces both fields
   * with new provider results.
   */
  public static void injectLikeProductUseCase(NewArrivalActivity instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
