/*
 * Sets CollectionPresenter's three package-visible use-case fields for Dagger. injectMembers reads
 * one object from each provider and assigns it through the static inject methods, and
 * CollectionPresenter_Factory calls those same static methods directly after building a presenter.
 * The fields must stay at least package-visible because this class writes them from the same
 * package. The three assignments are independent of each other, so their order does not matter.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector
    implements MembersInjector<CollectionPresenter> {
  private final Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider;

  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public CollectionPresenter_MembersInjector(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.bannerCollectionUseCaseProvider = bannerCollectionUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Only wraps the providers; nothing is requested from them until injectMembers runs.
   */
  public static MembersInjector<CollectionPresenter> create(
      Provider<BannerCollectionUseCase> bannerCollectionUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new CollectionPresenter_MembersInjector(
        bannerCollectionUseCaseProvider, filterUseCaseProvider, likeProductUseCaseProvider);
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    injectBannerCollectionUseCase(instance, bannerCollectionUseCaseProvider.get());
    injectFilterUseCase(instance, filterUseCaseProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  public static void injectBannerCollectionUseCase(
      CollectionPresenter instance, BannerCollectionUseCase bannerCollectionUseCase) {
    instance.bannerCollectionUseCase = bannerCollectionUseCase;
  }

  public static void injectFilterUseCase(
      CollectionPresenter instance, FilterUseCase filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }

  public static void injectLikeProductUseCase(
      CollectionPresenter instance, LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
