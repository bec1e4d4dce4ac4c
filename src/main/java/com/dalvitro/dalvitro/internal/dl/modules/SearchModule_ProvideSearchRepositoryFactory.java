/*
 * Wraps SearchModule.provideSearchRepository as a Factory<SearchRepository>. The factory stores
 * the module and a SearchDataRepository provider at creation. On every get it resolves that
 * provider and routes the result through the module.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.SearchDataRepository;
import com.garrivan.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  private final Provider<SearchDataRepository> repositoryProvider;

  public SearchModule_ProvideSearchRepositoryFactory(SearchModule module,
      Provider<SearchDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // The provider is resolved on every call rather than cached here. A null return from the
    // module method ends in a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSearchRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchRepository> create(SearchModule module,
      Provider<SearchDataRepository> repositoryProvider) {
    return new SearchModule_ProvideSearchRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Direct path to the module method for a caller that already has a SearchDataRepository; no
   * provider lookup and no null check.
   */
  public static SearchRepository proxyProvideSearchRepository(SearchModule instance,
      SearchDataRepository searchDataRepository) {
    return instance.provideSearchRepository(searchDataRepository);
  }
}
