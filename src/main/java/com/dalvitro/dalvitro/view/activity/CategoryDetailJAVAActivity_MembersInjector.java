/*
 * Sets the presenter field of a CategoryDetailJAVAActivity from the provider given at
 * construction. create is a static factory that calls the same constructor.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryDetailJAVAActivity_MembersInjector implements MembersInjector<CategoryDetailJAVAActivity> {
  private final Provider<ProductCategoryDetailPresenter> presenterProvider;

  public CategoryDetailJAVAActivity_MembersInjector(
      Provider<ProductCategoryDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryDetailJAVAActivity> create(
      Provider<ProductCategoryDetailPresenter> presenterProvider) {
    return new CategoryDetailJAVAActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryDetailJAVAActivity instance) {
    // Asks the provider each time an instance is injected, then assigns through injectPresenter,
    // which can also be used alone.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryDetailJAVAActivity instance,
      ProductCategoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
