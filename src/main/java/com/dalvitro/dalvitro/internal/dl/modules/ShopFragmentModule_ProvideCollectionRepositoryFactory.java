/*
 * Exposes ShopFragmentModule.provideCollectionRepository as a Factory<CollectionRepository>.
 * create only records the module and a CollectionDataRepository provider. Each get then resolves
 * the provider and passes the value through the module method, which returns it as the domain
 * interface.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CollectionDataRepository;
import com.garrivan.domain.repository.CollectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopFragmentModule_ProvideCollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final ShopFragmentModule module;

  private final Provider<CollectionDataRepository> repositoryProvider;

  public ShopFragmentModule_ProvideCollectionRepositoryFactory(ShopFragmentModule module,
      Provider<CollectionDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectionRepository get() {
    // A fresh provider lookup happens on every call, so the provider's scope decides whether the
    // same CollectionDataRepository comes back. A null result from the module method raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCollectionRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionRepository> create(ShopFragmentModule module,
      Provider<CollectionDataRepository> repositoryProvider) {
    return new ShopFragmentModule_ProvideCollectionRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Lets a caller that already holds a CollectionDataRepository invoke the module method directly,
   * bypassing the provider and the null check.
   */
  public static CollectionRepository proxyProvideCollectionRepository(ShopFragmentModule instance,
      CollectionDataRepository collectionRepository) {
    return instance.provideCollectionRepository(collectionRepository);
  }
}
