/*
 * Fills CouponsFragment's couponRepository and api fields from two Providers. injectMembers takes
 * a value from each provider on each call and hands them to the matching static inject methods,
 * which write the package-private fields directly.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.repository.CouponDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  private final Provider<CouponDataRepository> couponRepositoryProvider;

  private final Provider<AppApi> apiProvider;

  public CouponsFragment_MembersInjector(
      Provider<CouponDataRepository> couponRepositoryProvider,
      Provider<AppApi> apiProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CouponsFragment> create(
      Provider<CouponDataRepository> couponRepositoryProvider,
      Provider<AppApi> apiProvider) {
    return new CouponsFragment_MembersInjector(couponRepositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(CouponsFragment instance) {
    // The repository is set before the API. Each provider is asked once per injectMembers call, so
    // the scopes of the providers decide whether the instances are shared.
    injectCouponRepository(instance, couponRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectCouponRepository(CouponsFragment instance,
      CouponDataRepository couponRepository) {
    instance.couponRepository = couponRepository;
  }

  public static void injectApi(CouponsFragment instance, AppApi api) {
    instance.api = api;
  }
}
