/*
 * Dagger members injector for MeFragment: it holds a MePresenter provider and, on injectMembers,
 * writes the provider's value into the fragment's mePresenter field. No other field is set.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mePresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mePresenterProvider) {
    this.mePresenterProvider = mePresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mePresenterProvider) {
    return new MeFragment_MembersInjector(mePresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // The provider is asked on each call; whether it returns a new or a shared presenter depends
    // on how the provider was built.
    injectMePresenter(instance, mePresenterProvider.get());
  }

  public static void injectMePresenter(MeFragment instance, MePresenter mePresenter) {
    instance.mePresenter = mePresenter;
  }
}
