/*
 * Sets TrendingNowActivity's trendingNowPresenter field from a provider. The static
 * injectTrendingNowPresenter also lets a caller assign a given presenter directly.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.TrendingNowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingNowActivity_MembersInjector implements MembersInjector<TrendingNowActivity> {
  private final Provider<TrendingNowPresenter> trendingNowPresenterProvider;

  public TrendingNowActivity_MembersInjector(Provider<TrendingNowPresenter> trendingNowPresenterProvider) {
    this.trendingNowPresenterProvider = trendingNowPresenterProvider;
  }

  public static MembersInjector<TrendingNowActivity> create(Provider<TrendingNowPresenter> trendingNowPresenterProvider) {
    return new TrendingNowActivity_MembersInjector(trendingNowPresenterProvider);
  }

  @Override
  public void injectMembers(TrendingNowActivity instance) {
    // Each injection calls get once. Whether activities share a presenter depends on the
    // provider's scope.
    injectTrendingNowPresenter(instance, trendingNowPresenterProvider.get());
  }

  public static void injectTrendingNowPresenter(TrendingNowActivity instance,
      TrendingNowPresenter trendingNowPresenter) {
    // A plain field write, so the field must be visible in this package, and any earlier value is
    // overwritten.
    instance.trendingNowPresenter = trendingNowPresenter;
  }
}
