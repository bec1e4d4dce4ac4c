/*
 * Dagger factory for CollectionPresenter, which has no constructor dependencies. get builds the
 * presenter with the empty constructor and then fills its three use-case fields through
 * CollectionPresenter_MembersInjector. Each get asks each provider once, so whether presenters
 * share use cases depends on what the providers return. create only wraps the providers, and
 * newCollectionPresenter returns an instance whose fields are still unset.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider;

  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public CollectionPresenter_Factory(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.bannerCollectionUseCaseProvider = bannerCollectionUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  @Override
  public CollectionPresenter get() {
    // The presenter is built empty first; if the injections below were skipped, its methods would
    // throw NullPointerException on the null use-case fields.
    CollectionPresenter instance = new CollectionPresenter();
    CollectionPresenter_MembersInjector.injectBannerCollectionUseCase(
        instance, bannerCollectionUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectFilterUseCase(instance, filterUseCaseProvider.get());
    CollectionPresenter_MembersInjector.injectLikeProductUseCase(
        instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<CollectionPresenter> create(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new CollectionPresenter_Factory(
        bannerCollectionUseCaseProvider, filterUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Returns a bare presenter; its three use-case fields must be set, for example through the
   * members injector, before any of its methods are used.
   */
  public static CollectionPresenter newCollectionPresenter() {
    return new CollectionPresenter();
  }
}
