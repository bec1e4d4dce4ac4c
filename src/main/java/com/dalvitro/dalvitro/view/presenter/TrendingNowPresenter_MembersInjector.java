/*
 * Assigns the three use-case fields of an existing TrendingNowPresenter from stored Providers.
 * Each injectMembers call runs get() once per Provider, in the order filter, trending now, like
 * product. TrendingNowPresenter_Factory.get() also calls these static setters after constructing a
 * presenter, so both paths assign the same fields.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.TrendingNowUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingNowPresenter_MembersInjector implements MembersInjector<TrendingNowPresenter> {
  /**
   * The Providers are not called until injectMembers runs, so creating this injector creates no
   * use case.
   */
  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<TrendingNowUseCase> trendingNowUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public TrendingNowPresenter_MembersInjector(Provider<FilterUseCase> filterUseCaseProvider,
      Provider<TrendingNowUseCase> trendingNowUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.trendingNowUseCaseProvider = trendingNowUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  public static MembersInjector<TrendingNowPresenter> create(
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<TrendingNowUseCase> trendingNowUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new TrendingNowPresenter_MembersInjector(filterUseCaseProvider, trendingNowUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Running this again on one presenter calls each Provider again and replaces all three fields.
   * If trendingNowUseCaseProvider.get() throws, filterUseCase is already set and
   * likeProductUseCase is left untouched.
   */
  @Override
  public void injectMembers(TrendingNowPresenter instance) {
    injectFilterUseCase(instance, filterUseCaseProvider.get());
    injectTrendingNowUseCase(instance, trendingNowUseCaseProvider.get());
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no checks: a null instance throws a NullPointerException, and a
   * null use case is stored.
   */
  public static void injectFilterUseCase(TrendingNowPresenter instance,
      FilterUseCase filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }

  public static void injectTrendingNowUseCase(TrendingNowPresenter instance,
      TrendingNowUseCase trendingNowUseCase) {
    instance.trendingNowUseCase = trendingNowUseCase;
  }

  public static void injectLikeProductUseCase(TrendingNowPresenter instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }
}
