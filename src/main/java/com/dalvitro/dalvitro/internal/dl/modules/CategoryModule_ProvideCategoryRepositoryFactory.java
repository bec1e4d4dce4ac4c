/*
 * Supplies CategoryRepository to Dagger by first asking the provider for a CategoryDataRepository
 * and then passing it through CategoryModule.provideCategoryRepository. No instance is cached in
 * this class, so any sharing of instances depends on the provider and the surrounding component.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CategoryDataRepository;
import com.garrivan.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final CategoryModule module;

  private final Provider<CategoryDataRepository> categoryDataRepositoryProvider;

  public CategoryModule_ProvideCategoryRepositoryFactory(CategoryModule module,
      Provider<CategoryDataRepository> categoryDataRepositoryProvider) {
    this.module = module;
    this.categoryDataRepositoryProvider = categoryDataRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(module.provideCategoryRepository(categoryDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(CategoryModule module,
      Provider<CategoryDataRepository> categoryDataRepositoryProvider) {
    return new CategoryModule_ProvideCategoryRepositoryFactory(module, categoryDataRepositoryProvider);
  }
}
