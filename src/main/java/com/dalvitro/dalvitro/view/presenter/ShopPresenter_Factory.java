/*
 * Builds a fully populated ShopPresenter for Dagger. get() first calls the three-argument
 * constructor with values from the banner, collection and pre-order providers. It then sets the
 * remaining three fields through ShopPresenter_MembersInjector's static setters. Every call to
 * get() creates a new presenter, since nothing here caches an instance.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BannerUseCase;
import com.garrivan.domain.interactor.CollectionUseCase;
import com.garrivan.domain.interactor.CrazyZoneUseCase;
import com.garrivan.domain.interactor.NewArrivalProductUseCase;
import com.garrivan.domain.interactor.PreOrderUseCase;
import com.garrivan.domain.interactor.TrendingNowProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final Provider<BannerUseCase> bannerUseCaseProvider;

  private final Provider<CollectionUseCase> collectionUseCaseProvider;

  private final Provider<PreOrderUseCase> preOrderUseCaseProvider;

  private final Provider<CrazyZoneUseCase> zoneUseCaseProvider;

  private final Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider;

  private final Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider;

  /**
   * Only stores the providers; no use case is resolved until get() is called.
   */
  public ShopPresenter_Factory(
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<CollectionUseCase> collectionUseCaseProvider,
      Provider<PreOrderUseCase> preOrderUseCaseProvider,
      Provider<CrazyZoneUseCase> zoneUseCaseProvider,
      Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider,
      Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider) {
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.collectionUseCaseProvider = collectionUseCaseProvider;
    this.preOrderUseCaseProvider = preOrderUseCaseProvider;
    this.zoneUseCaseProvider = zoneUseCaseProvider;
    this.trendingNowProductUseCaseProvider = trendingNowProductUseCaseProvider;
    this.newArrivalProductUseCaseProvider = newArrivalProductUseCaseProvider;
  }

  @Override
  public ShopPresenter get() {
    // Construction has to come first because field injection needs an existing instance; the three
    // constructor arguments are resolved in banner, collection, pre-order order.
    ShopPresenter instance =
        newShopPresenter(
            bannerUseCaseProvider.get(), collectionUseCaseProvider.get(), preOrderUseCaseProvider.get());
    // Uses the static setters rather than an injector instance, so this factory needs no
    // MembersInjector of its own.
    ShopPresenter_MembersInjector.injectZoneUseCase(instance, zoneUseCaseProvider.get());
    ShopPresenter_MembersInjector.injectTrendingNowProductUseCase(
        instance, trendingNowProductUseCaseProvider.get());
    ShopPresenter_MembersInjector.injectNewArrivalProductUseCase(
        instance, newArrivalProductUseCaseProvider.get());
    // By this point all six use-case fields are set, so the caller can safely call initialize.
    return instance;
  }

  /**
   * Static entry point that is equivalent to the constructor, taking the same six providers in the
   * same order.
   */
  public static Factory<ShopPresenter> create(
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<CollectionUseCase> collectionUseCaseProvider,
      Provider<PreOrderUseCase> preOrderUseCaseProvider,
      Provider<CrazyZoneUseCase> zoneUseCaseProvider,
      Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider,
      Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider) {
    return new ShopPresenter_Factory(
        bannerUseCaseProvider,
        collectionUseCaseProvider,
        preOrderUseCaseProvider,
        zoneUseCaseProvider,
        trendingNowProductUseCaseProvider,
        newArrivalProductUseCaseProvider);
  }

  /** Proxies to provide constructor injection of {@link ShopPresenter}. */
  public static ShopPresenter newShopPresenter(
      BannerUseCase buc, CollectionUseCase cuc, PreOrderUseCase pouc) {
    return new ShopPresenter(buc, cuc, pouc);
  }
}
