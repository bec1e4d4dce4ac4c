/*
 * Builds a new TrendingNowPresenter on each get() call and fills its filter, trending-now and
 * like-product use cases. It does this by calling the static setters of
 * TrendingNowPresenter_MembersInjector with values from its three stored Providers.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.TrendingNowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingNowPresenter_Factory implements Factory<TrendingNowPresenter> {
  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<TrendingNowUseCase> trendingNowUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public TrendingNowPresenter_Factory(Provider<FilterUseCase> filterUseCaseProvider,
      Provider<TrendingNowUseCase> trendingNowUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.trendingNowUseCaseProvider = trendingNowUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Each call makes a new presenter, even when the Providers return shared use cases. The fields
   * are set after construction, so the presenter's constructor runs before any of them is
   * assigned.
   */
  @Override
  public TrendingNowPresenter get() {
    TrendingNowPresenter instance = new TrendingNowPresenter();
    TrendingNowPresenter_MembersInjector.injectFilterUseCase(instance, filterUseCaseProvider.get());
    TrendingNowPresenter_MembersInjector.injectTrendingNowUseCase(instance, trendingNowUseCaseProvider.get());
    TrendingNowPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<TrendingNowPresenter> create(Provider<FilterUseCase> filterUseCaseProvider,
      Provider<TrendingNowUseCase> trendingNowUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new TrendingNowPresenter_Factory(filterUseCaseProvider, trendingNowUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Returns a presenter with none of the three use cases set; they keep their default values until
   * something injects them.
   */
  public static TrendingNowPresenter newTrendingNowPresenter() {
    return new TrendingNowPresenter();
  }
}
