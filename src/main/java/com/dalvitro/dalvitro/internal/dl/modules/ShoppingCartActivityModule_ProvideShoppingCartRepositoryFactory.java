/*
 * Supplies a ShoppingCartRepository as a Dagger Factory by routing a ShoppingCartDataRepository
 * from its provider through ShoppingCartActivityModule.provideShoppingCartRepository. The module,
 * and so the Context it was built with, comes from create. Each get call repeats the provider
 * lookup and the module call.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory implements Factory<ShoppingCartRepository> {
  private final ShoppingCartActivityModule module;

  private final Provider<ShoppingCartDataRepository> repositoryProvider;

  public ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory(
      ShoppingCartActivityModule module,
      Provider<ShoppingCartDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShoppingCartRepository get() {
    // The provider is consulted on every get, so instance sharing follows its scope. If the module
    // method returns null, this throws a NullPointerException with the message shown rather than
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideShoppingCartRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCartRepository> create(ShoppingCartActivityModule module,
      Provider<ShoppingCartDataRepository> repositoryProvider) {
    return new ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Invokes the module method with a repository the caller already has, without the provider
   * lookup or the null check in get.
   */
  public static ShoppingCartRepository proxyProvideShoppingCartRepository(
      ShoppingCartActivityModule instance, ShoppingCartDataRepository shoppingCartRepository) {
    return instance.provideShoppingCartRepository(shoppingCartRepository);
  }
}
