/*
 * Adapts SearchModule.provideHotSearchRepository to Dagger's Factory interface. create keeps the
 * module and a HotSearchDataRepository provider. Each get pulls a value from that provider and
 * hands it to the module method.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.HotSearchDataRepository;
import com.garrivan.domain.repository.HotSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideHotSearchRepositoryFactory implements Factory<HotSearchRepository> {
  private final SearchModule module;

  private final Provider<HotSearchDataRepository> repositoryProvider;

  public SearchModule_ProvideHotSearchRepositoryFactory(SearchModule module,
      Provider<HotSearchDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotSearchRepository get() {
    // Each get call goes back to repositoryProvider, so whether callers share one instance is
    // decided by that provider. A null from the module method is turned into a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideHotSearchRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotSearchRepository> create(SearchModule module,
      Provider<HotSearchDataRepository> repositoryProvider) {
    return new SearchModule_ProvideHotSearchRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Calls the module method with a repository the caller already holds, bypassing the provider and
   * the null check.
   */
  public static HotSearchRepository proxyProvideHotSearchRepository(SearchModule instance,
      HotSearchDataRepository hotSearchDataRepository) {
    return instance.provideHotSearchRepository(hotSearchDataRepository);
  }
}
