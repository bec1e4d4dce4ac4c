/*
 * Fills the ten use-case fields of a ShoppingCartPresenter that already exists, covering PayPal
 * and OceanPay payment steps and bag edits such as deleting a variant, moving it to the wish list,
 * switching shipping and adjusting inventory. The constructor or create stores one Provider per
 * field. Later, injectMembers asks each Provider for a value and passes it to the matching static
 * inject method, which assigns the presenter's field directly. The static methods can also be
 * called on their own, to set a single field without any Provider.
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

public final class ShoppingCartPresenter_MembersInjector implements MembersInjector<ShoppingCartPresenter> {
  /**
   * Each Provider is only held here and not called until injectMembers runs, so building this
   * injector creates no use case. Whether each get() returns a shared or a fresh object is decided
   * by the Provider's binding, not by this class.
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
   * Stores the Providers as given, with no null checks. A null Provider is only noticed when
   * injectMembers calls get() on it and a NullPointerException is thrown.
   */
  public ShoppingCartPresenter_MembersInjector(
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
   * Static entry point that does the same as calling the constructor. Every parameter has a
   * different Provider type, so passing them in the wrong order fails to compile instead of
   * filling the wrong field.
   */
  public static MembersInjector<ShoppingCartPresenter> create(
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
    return new ShoppingCartPresenter_MembersInjector(payPalNormalPayUseCaseProvider, payPalResultUseCaseProvider, payPalQuickUseCaseProvider, payPalPlaceOrderUseCaseProvider, oceanPayUseCaseProvider, oceanPayPreUseCaseProvider, deleteVariantUseCaseProvider, moveToWishListUseCaseProvider, switchShipUseCaseProvider, adjustInventoryUseCaseProvider);
  }

  /**
   * Sets the fields in a fixed order, with one Provider call per field on every invocation.
   * Calling it twice on the same presenter calls every Provider again and overwrites each field.
   * If a get() throws, for example the fifth one for OceanPayUseCase, the first four fields are
   * already set and the last six keep whatever they held before.
   */
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    injectPayPalNormalPayUseCase(instance, payPalNormalPayUseCaseProvider.get());
    injectPayPalResultUseCase(instance, payPalResultUseCaseProvider.get());
    injectPayPalQuickUseCase(instance, payPalQuickUseCaseProvider.get());
    injectPayPalPlaceOrderUseCase(instance, payPalPlaceOrderUseCaseProvider.get());
    injectOceanPayUseCase(instance, oceanPayUseCaseProvider.get());
    injectOceanPayPreUseCase(instance, oceanPayPreUseCaseProvider.get());
    injectDeleteVariantUseCase(instance, deleteVariantUseCaseProvider.get());
    injectMoveToWishListUseCase(instance, moveToWishListUseCaseProvider.get());
    injectSwitchShipUseCase(instance, switchShipUseCaseProvider.get());
    injectAdjustInventoryUseCase(instance, adjustInventoryUseCaseProvider.get());
  }

  /**
   * Writes straight to the presenter's field, so that field must be visible from this package. A
   * null instance throws a NullPointerException, while a null use case is stored as it is.
   */
  public static void injectPayPalNormalPayUseCase(ShoppingCartPresenter instance,
      PayPalNormalPayUseCase payPalNormalPayUseCase) {
    instance.payPalNormalPayUseCase = payPalNormalPayUseCase;
  }

  public static void injectPayPalResultUseCase(ShoppingCartPresenter instance,
      PayPalResultUseCase payPalResultUseCase) {
    instance.payPalResultUseCase = payPalResultUseCase;
  }

  public static void injectPayPalQuickUseCase(ShoppingCartPresenter instance,
      PayPalQuickUseCase payPalQuickUseCase) {
    instance.payPalQuickUseCase = payPalQuickUseCase;
  }

  public static void injectPayPalPlaceOrderUseCase(ShoppingCartPresenter instance,
      PayPalPlaceOrderUseCase payPalPlaceOrderUseCase) {
    instance.payPalPlaceOrderUseCase = payPalPlaceOrderUseCase;
  }

  public static void injectOceanPayUseCase(ShoppingCartPresenter instance,
      OceanPayUseCase oceanPayUseCase) {
    instance.oceanPayUseCase = oceanPayUseCase;
  }

  public static void injectOceanPayPreUseCase(ShoppingCartPresenter instance,
      OceanPayPreUseCase oceanPayPreUseCase) {
    instance.oceanPayPreUseCase = oceanPayPreUseCase;
  }

  /**
   * The parameter name drops the Bag prefix of its type to match the presenter field
   * deleteVariantUseCase; the next three setters follow the same pattern.
   */
  public static void injectDeleteVariantUseCase(ShoppingCartPresenter instance,
      BagDeleteVariantUseCase deleteVariantUseCase) {
    instance.deleteVariantUseCase = deleteVariantUseCase;
  }

  public static void injectMoveToWishListUseCase(ShoppingCartPresenter instance,
      BagMoveToWishListUseCase moveToWishListUseCase) {
    instance.moveToWishListUseCase = moveToWishListUseCase;
  }

  public static void injectSwitchShipUseCase(ShoppingCartPresenter instance,
      BagSwitchShipUseCase switchShipUseCase) {
    instance.switchShipUseCase = switchShipUseCase;
  }

  /**
   * Runs last in injectMembers, so a failure in any earlier Provider leaves this field untouched.
   */
  public static void injectAdjustInventoryUseCase(ShoppingCartPresenter instance,
      BagAdjustInventoryUseCase adjustInventoryUseCase) {
    instance.adjustInventoryUseCase = adjustInventoryUseCase;
  }
}
