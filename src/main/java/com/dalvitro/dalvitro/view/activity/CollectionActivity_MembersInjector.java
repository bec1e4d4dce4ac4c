/*
 * Sets the collection presenter field of a CollectionActivity from the provider given at
 * construction. create is a static factory that calls the same constructor.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> collectionPresenterProvider;

  public CollectionActivity_MembersInjector(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    this.collectionPresenterProvider = collectionPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> collectionPresenterProvider) {
    return new CollectionActivity_MembersInjector(collectionPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // Asks the provider each time an instance is injected, then assigns through
    // injectCollectionPresenter, which can also be used alone.
    injectCollectionPresenter(instance, collectionPresenterProvider.get());
  }

  public static void injectCollectionPresenter(CollectionActivity instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }
}
