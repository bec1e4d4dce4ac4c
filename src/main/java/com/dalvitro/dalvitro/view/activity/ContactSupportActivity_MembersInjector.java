/*
 * Sets the support presenter and API fields of a ContactSupportActivity from two providers given
 * at construction. Each field has a static helper that injectMembers uses and that can also be
 * called alone.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.ContactSupportPresenter;
import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportActivity_MembersInjector implements MembersInjector<ContactSupportActivity> {
  private final Provider<ContactSupportPresenter> supportPresenterProvider;

  private final Provider<AppApi> apiProvider;

  public ContactSupportActivity_MembersInjector(
      Provider<ContactSupportPresenter> supportPresenterProvider, Provider<AppApi> apiProvider) {
    this.supportPresenterProvider = supportPresenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ContactSupportActivity> create(
      Provider<ContactSupportPresenter> supportPresenterProvider, Provider<AppApi> apiProvider) {
    return new ContactSupportActivity_MembersInjector(supportPresenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(ContactSupportActivity instance) {
    // The presenter is assigned before the API, and each value comes from its own get call on its
    // provider.
    injectSupportPresenter(instance, supportPresenterProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectSupportPresenter(ContactSupportActivity instance,
      ContactSupportPresenter supportPresenter) {
    instance.supportPresenter = supportPresenter;
  }

  /**
   * Assigns directly, so the api field must be visible within this package.
   */
  public static void injectApi(ContactSupportActivity instance, AppApi api) {
    instance.api = api;
  }
}
