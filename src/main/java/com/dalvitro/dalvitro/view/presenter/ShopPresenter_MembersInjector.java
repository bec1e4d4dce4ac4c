/*
 * Sets the three field-injected use cases of ShopPresenter: crazy-zone, trending and new-arrival.
 * The constructor-supplied use cases are outside its scope. injectMembers resolves each field from
 * its provider. The static setters assign values the caller already holds, which is how
 * ShopPresenter_Factory.get finishes a presenter after constructing it.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.CrazyZoneUseCase;
import com.garrivan.domain.interactor.NewArrivalProductUseCase;
import com.garrivan.domain.interactor.TrendingNowProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopPresenter_MembersInjector implements MembersInjector<ShopPresenter> {
  private final Provider<CrazyZoneUseCase> zoneUseCaseProvider;

  private final Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider;

  private final Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ShopPresenter_MembersInjector(
      Provider<CrazyZoneUseCase> zoneUseCaseProvider,
      Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider,
      Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider) {
    this.zoneUseCaseProvider = zoneUseCaseProvider;
    this.trendingNowProductUseCaseProvider = trendingNowProductUseCaseProvider;
    this.newArrivalProductUseCaseProvider = newArrivalProductUseCaseProvider;
  }

  public static MembersInjector<ShopPresenter> create(
      Provider<CrazyZoneUseCase> zoneUseCaseProvider,
      Provider<TrendingNowProductUseCase> trendingNowProductUseCaseProvider,
      Provider<NewArrivalProductUseCase> newArrivalProductUseCaseProvider) {
    return new ShopPresenter_MembersInjector(
        zoneUseCaseProvider, trendingNowProductUseCaseProvider, newArrivalProductUseCaseProvider);
  }

  /**
   * Running this on a presenter that the factory has already filled replaces all three fields with
   * fresh get() results.
   */
  @Override
  public void injectMembers(ShopPresenter instance) {
    // Fields are assigned in order; if one provider throws, the earlier assignments remain in
    // place.
    instance.zoneUseCase = zoneUseCaseProvider.get();
    instance.trendingNowProductUseCase = trendingNowProductUseCaseProvider.get();
    instance.newArrivalProductUseCase = newArrivalProductUseCaseProvider.get();
  }

  /**
   * Stores the argument as given with no null check, so a null argument leaves the field null and
   * initialize would then fail on it.
   */
  public static void injectZoneUseCase(ShopPresenter instance, CrazyZoneUseCase zoneUseCase) {
    instance.zoneUseCase = zoneUseCase;
  }

  public static void injectTrendingNowProductUseCase(
      ShopPresenter instance, TrendingNowProductUseCase trendingNowProductUseCase) {
    instance.trendingNowProductUseCase = trendingNowProductUseCase;
  }

  public static void injectNewArrivalProductUseCase(
      ShopPresenter instance, NewArrivalProductUseCase newArrivalProductUseCase) {
    instance.newArrivalProductUseCase = newArrivalProductUseCase;
  }
}
