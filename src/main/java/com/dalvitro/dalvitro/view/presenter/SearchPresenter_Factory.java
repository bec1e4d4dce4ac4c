/*
 * Builds SearchPresenter objects for Dagger with the no-argument constructor, then sets the
 * hot-search and search use cases through SearchPresenter_MembersInjector.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.HotSearchUseCase;
import com.garrivan.domain.interactor.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<HotSearchUseCase> hotSearchUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  public SearchPresenter_Factory(
      Provider<HotSearchUseCase> hotSearchUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    this.hotSearchUseCaseProvider = hotSearchUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call makes a new presenter and fills both fields from their providers. Neither field is
    // set while the constructor runs.
    SearchPresenter instance = new SearchPresenter();
    SearchPresenter_MembersInjector.injectHotSearchUseCase(instance, hotSearchUseCaseProvider.get());
    SearchPresenter_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider.get());
    return instance;
  }

  public static Factory<SearchPresenter> create(
      Provider<HotSearchUseCase> hotSearchUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    return new SearchPresenter_Factory(hotSearchUseCaseProvider, searchUseCaseProvider);
  }

  /**
   * Returns a presenter with neither use case set, so the caller must inject both.
   */
  public static SearchPresenter newSearchPresenter() {
    return new SearchPresenter();
  }
}
