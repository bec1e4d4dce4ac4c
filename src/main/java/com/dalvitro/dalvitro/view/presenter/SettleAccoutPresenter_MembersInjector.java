/*
 * Fills the ten use-case fields of a SettleAccoutPresenter for Dagger, covering the PayPal and
 * Ocean payment steps and the bag operations of delete, wish-list move, ship switch and inventory
 * adjust. The constructor and create only store one Provider per field and resolve nothing.
 * injectMembers later pulls one value from each provider and writes it straight into the
 * presenter. The static inject methods write a single field from a value the caller already holds,
 * with no provider involved. All writes are plain field assignments from another class, so the
 * presenter's fields cannot be private; they need at least package access within this package.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no presenter of its own, so one injector can fill any number of SettleAccoutPresenter
 * instances, each with its own calls to get().
 */
public final class SettleAccoutPresenter_MembersInjector implements MembersInjector<SettleAccoutPresenter> {
  /**
   * Each provider backs exactly one presenter field; whether get() returns a new or a shared use
   * case depends on how that type is bound, not on this class.
   */
  private final Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider;

  private final Provider<PayPalResultUseCase> payPalResultUseCaseProvider;

  private final Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider;

  private final Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider;

  private final Provider<OceanPayUseCase> oceanPayUseCaseProvider;

  private final Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider;

  private final Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider;

  private final Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider;

  private final Provider<BagSwitchShipUseCase> switchShipUseCaseProvider;

  private final Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider;

  /**
   * Only stores the providers; no use case is created until injectMembers runs.
   */
  public SettleAccoutPresenter_MembersInjector(
      Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider,
      Provider<PayPalResultUseCase> payPalResultUseCaseProvider,
      Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider,
      Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider,
      Provider<OceanPayUseCase> oceanPayUseCaseProvider,
      Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider,
      Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider,
      Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider,
      Provider<BagSwitchShipUseCase> switchShipUseCaseProvider,
      Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider) {
    this.payPalNormalPayUseCaseProvider = payPalNormalPayUseCaseProvider;
    this.payPalResultUseCaseProvider = payPalResultUseCaseProvider;
    this.payPalQuickUseCaseProvider = payPalQuickUseCaseProvider;
    this.payPalPlaceOrderUseCaseProvider = payPalPlaceOrderUseCaseProvider;
    this.oceanPayUseCaseProvider = oceanPayUseCaseProvider;
    this.oceanPayPreUseCaseProvider = oceanPayPreUseCaseProvider;
    this.deleteVariantUseCaseProvider = deleteVariantUseCaseProvider;
    this.moveToWishListUseCaseProvider = moveToWishListUseCaseProvider;
    this.switchShipUseCaseProvider = switchShipUseCaseProvider;
    this.adjustInventoryUseCaseProvider = adjustInventoryUseCaseProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor, taking the same ten providers in the
   * same order.
   */
  public static MembersInjector<SettleAccoutPresenter> create(
      Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider,
      Provider<PayPalResultUseCase> payPalResultUseCaseProvider,
      Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider,
      Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider,
      Provider<OceanPayUseCase> oceanPayUseCaseProvider,
      Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider,
      Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider,
      Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider,
      Provider<BagSwitchShipUseCase> switchShipUseCaseProvider,
      Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider) {
    return new SettleAccoutPresenter_MembersInjector(
        payPalNormalPayUseCaseProvider,
        payPalResultUseCaseProvider,
        payPalQuickUseCaseProvider,
        payPalPlaceOrderUseCaseProvider,
        oceanPayUseCaseProvider,
        oceanPayPreUseCaseProvider,
        deleteVariantUseCaseProvider,
        moveToWishListUseCaseProvider,
        switchShipUseCaseProvider,
        adjustInventoryUseCaseProvider);
  }

  /**
   * Calling this twice on one presenter replaces all ten fields with fresh get() results.
   */
  @Override
  public void injectMembers(SettleAccoutPresenter instance) {
    // Fields are filled in declaration order; if a provider's get() throws, the fields already
    // assigned keep their new values and the rest stay as they were.
    instance.payPalNormalPayUseCase = payPalNormalPayUseCaseProvider.get();
    instance.payPalResultUseCase = payPalResultUseCaseProvider.get();
    instance.payPalQuickUseCase = payPalQuickUseCaseProvider.get();
    instance.payPalPlaceOrderUseCase = payPalPlaceOrderUseCaseProvider.get();
    instance.oceanPayUseCase = oceanPayUseCaseProvider.get();
    instance.oceanPayPreUseCase = oceanPayPreUseCaseProvider.get();
    instance.deleteVariantUseCase = deleteVariantUseCaseProvider.get();
    instance.moveToWishListUseCase = moveToWishListUseCaseProvider.get();
    instance.switchShipUseCase = switchShipUseCaseProvider.get();
    instance.adjustInventoryUseCase = adjustInventoryUseCaseProvider.get();
  }

  /**
   * The static setters bypass the providers entirely and store the argument as given, so passing
   * null leaves the field null.
   */
  public static void injectPayPalNormalPayUseCase(
      SettleAccoutPresenter instance, PayPalNormalPayUseCase payPalNormalPayUseCase) {
    instance.payPalNormalPayUseCase = payPalNormalPayUseCase;
  }

  public static void injectPayPalResultUseCase(
      SettleAccoutPresenter instance, PayPalResultUseCase payPalResultUseCase) {
    instance.payPalResultUseCase = payPalResultUseCase;
  }

  public static void injectPayPalQuickUseCase(
      SettleAccoutPresenter instance, PayPalQuickUseCase payPalQuickUseCase) {
    instance.payPalQuickUseCase = payPalQuickUseCase;
  }

  public static void injectPayPalPlaceOrderUseCase(
      SettleAccoutPresenter instance, PayPalPlaceOrderUseCase payPalPlaceOrderUseCase) {
    instance.payPalPlaceOrderUseCase = payPalPlaceOrderUseCase;
  }

  public static void injectOceanPayUseCase(
      SettleAccoutPresenter instance, OceanPayUseCase oceanPayUseCase) {
    instance.oceanPayUseCase = oceanPayUseCase;
  }

  public static void injectOceanPayPreUseCase(
      SettleAccoutPresenter instance, OceanPayPreUseCase oceanPayPreUseCase) {
    instance.oceanPayPreUseCase = oceanPayPreUseCase;
  }

  /**
   * The parameter type carries the Bag prefix while the field is named deleteVariantUseCase; the
   * same holds for the next three setters.
   */
  public static void injectDeleteVariantUseCase(
      SettleAccoutPresenter instance, BagDeleteVariantUseCase deleteVariantUseCase) {
    instance.deleteVariantUseCase = deleteVariantUseCase;
  }

  public static void injectMoveToWishListUseCase(
      SettleAccoutPresenter instance, BagMoveToWishListUseCase moveToWishListUseCase) {
    instance.moveToWishListUseCase = moveToWishListUseCase;
  }

  public static void injectSwitchShipUseCase(
      SettleAccoutPresenter instance, BagSwitchShipUseCase switchShipUseCase) {
    instance.switchShipUseCase = switchShipUseCase;
  }

  public static void injectAdjustInventoryUseCase(
      SettleAccoutPresenter instance, BagAdjustInventoryUseCase adjustInventoryUseCase) {
    instance.adjustInventoryUseCase = adjustInventoryUseCase;
  }
}
