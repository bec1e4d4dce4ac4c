/*
 * Implements the credit and coupon graph, keeping only the parent component as state. Each inject
 * builds a new repository from the parent's context, and CouponsFragment also receives the
 * parent's AppApi. No module instance is kept, so build fails only when the parent is missing.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.CreditListFragment;
import com.dalvitro.dalvitro.view.fragment.CreditListFragment_MembersInjector;
import com.dalvitro.data.repository.CouponDataRepository;
import com.dalvitro.data.repository.CreditDataHistoryRepository;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerCreditAndCouponComponent implements CreditAndCouponComponent {
  /**
   * The only source of the context and API, set once from the Builder.
   */
  private ApplicationComponent applicationComponent;

  private DaggerCreditAndCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new CouponDataRepository, so two fragments injected one after another
   * get separate repositories.
   */
  private CouponDataRepository getCouponDataRepository() {
    return new CouponDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built the same way from the parent's context on each call; a null context throws
   * NullPointerException.
   */
  private CreditDataHistoryRepository getCreditDataHistoryRepository() {
    return new CreditDataHistoryRepository(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(CreditListFragment creditListFragment) {
    injectCreditListFragment(creditListFragment);
  }

  @Override
  public void inject(CouponsFragment couponsFragment) {
    injectCouponsFragment(couponsFragment);
  }

  private CouponsFragment injectCouponsFragment(CouponsFragment instance) {
    CouponsFragment_MembersInjector.injectCouponRepository(instance, getCouponDataRepository());
    // The API is passed on unchanged. When the parent is DaggerApplicationComponent, its cached
    // provider gives each CouponsFragment the same AppApi.
    CouponsFragment_MembersInjector.injectApi(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.api(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreditListFragment injectCreditListFragment(CreditListFragment instance) {
    // CreditListFragment gets only its history repository, with no API.
    CreditListFragment_MembersInjector.injectRepository(instance, getCreditDataHistoryRepository());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing parent throws IllegalStateException whether or not creditAndCouponModule was
     * called.
     */
    public CreditAndCouponComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditAndCouponComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder creditAndCouponModule(CreditAndCouponModule creditAndCouponModule) {
      // Still throws NullPointerException for a null argument, even though the argument is then
      // dropped.
      Preconditions.checkNotNull(creditAndCouponModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
