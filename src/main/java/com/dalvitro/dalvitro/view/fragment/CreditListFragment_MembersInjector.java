/*
 * Fills CreditListFragment's repository field from a Provider. injectMembers takes one instance
 * per call and passes it to the static injectRepository, which assigns the package-private field
 * directly.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.repository.CreditDataHistoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreditListFragment_MembersInjector implements MembersInjector<CreditListFragment> {
  private final Provider<CreditDataHistoryRepository> repositoryProvider;

  public CreditListFragment_MembersInjector(
      Provider<CreditDataHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CreditListFragment> create(
      Provider<CreditDataHistoryRepository> repositoryProvider) {
    return new CreditListFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CreditListFragment instance) {
    // The provider is queried on every injection, so the instance is shared only if the provider's
    // binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CreditListFragment instance,
      CreditDataHistoryRepository repository) {
    instance.repository = repository;
  }
}
