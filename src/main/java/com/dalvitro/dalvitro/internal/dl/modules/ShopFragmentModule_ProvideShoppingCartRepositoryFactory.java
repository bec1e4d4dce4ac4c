/*
 * Produces a BannerRepository through ShopFragmentModule.provideShoppingCartRepository, whatever
 * the class name suggests. create stores the module and a BannerDataRepository provider. Each get
 * resolves that provider and feeds the value into the module method.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.BannerDataRepository;
import com.garrivan.domain.repository.BannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopFragmentModule_ProvideShoppingCartRepositoryFactory implements Factory<BannerRepository> {
  private final ShopFragmentModule module;

  private final Provider<BannerDataRepository> repositoryProvider;

  public ShopFragmentModule_ProvideShoppingCartRepositoryFactory(ShopFragmentModule module,
      Provider<BannerDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // Nothing is cached here, so repeated calls return whatever the provider yields each time. A
    // null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShoppingCartRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerRepository> create(ShopFragmentModule module,
      Provider<BannerDataRepository> repositoryProvider) {
    return new ShopFragmentModule_ProvideShoppingCartRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Direct call to the module method with an already resolved BannerDataRepository; the provider
   * and the null check are not involved.
   */
  public static BannerRepository proxyProvideShoppingCartRepository(ShopFragmentModule instance,
      BannerDataRepository shoppingCartRepository) {
    return instance.provideShoppingCartRepository(shoppingCartRepository);
  }
}
