/*
 * Dagger factory that builds a CategoryPresenter by constructor injection, asking its provider for
 * a CategoryUseCase each time get is called.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.CategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<CategoryUseCase> categoryUseCaseProvider;

  public CategoryPresenter_Factory(Provider<CategoryUseCase> categoryUseCaseProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Every call builds a new presenter; the factory itself keeps no instance.
    return new CategoryPresenter(categoryUseCaseProvider.get());
  }

  /**
   * Only wraps the provider; nothing is requested from it until get runs.
   */
  public static Factory<CategoryPresenter> create(Provider<CategoryUseCase> categoryUseCaseProvider) {
    return new CategoryPresenter_Factory(categoryUseCaseProvider);
  }
}
