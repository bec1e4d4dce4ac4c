/*
 * Sets the two use-case fields of a SearchPresenter that already exists: injectMembers asks each
 * provider for a value, hot-search first and then search, and assigns each value through a static
 * helper. The static helpers also let other code assign a value it already holds, without a
 * provider. They write the fields directly, so those fields cannot be private to SearchPresenter.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.HotSearchUseCase;
import com.garrivan.domain.interactor.SearchUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<HotSearchUseCase> hotSearchUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  public SearchPresenter_MembersInjector(
      Provider<HotSearchUseCase> hotSearchUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    this.hotSearchUseCaseProvider = hotSearchUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<HotSearchUseCase> hotSearchUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    return new SearchPresenter_MembersInjector(hotSearchUseCaseProvider, searchUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // The providers are queried on each injectMembers call, not when this injector is built.
    injectHotSearchUseCase(instance, hotSearchUseCaseProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
  }

  public static void injectHotSearchUseCase(
      SearchPresenter instance, HotSearchUseCase hotSearchUseCase) {
    instance.hotSearchUseCase = hotSearchUseCase;
  }

  public static void injectSearchUseCase(
      SearchPresenter instance, SearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }
}
