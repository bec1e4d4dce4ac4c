/*
 * Builds SettleAccoutPresenter instances for Dagger from thirteen providers. get() constructs the
 * presenter with the shopping-cart, edit-bag and select-product use cases, then passes the value
 * from each of the other ten providers to static inject methods of
 * SettleAccoutPresenter_MembersInjector. create wraps the providers in a new factory, and
 * newSettleAccoutPresenter builds a presenter from use cases already in hand, without the
 * injection step.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than use cases, so nothing is resolved until get() runs, and each get()
 * call asks every provider again.
 */
public final class SettleAccoutPresenter_Factory implements Factory<SettleAccoutPresenter> {
  private final Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider;

  private final Provider<EditBagUseCase> editbagUseCaseProvider;

  private final Provider<SelectProductUseCase> selectProductUseCaseProvider;

  /**
   * From here down, the ten providers feed field injection after construction rather than the
   * constructor.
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
   * Only stores the providers; none of them is called here. The first three parameters are the
   * constructor's, and the remaining ten follow the order in which get() injects them.
   */
  public SettleAccoutPresenter_Factory(Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
      Provider<EditBagUseCase> editbagUseCaseProvider,
      Provider<SelectProductUseCase> selectProductUseCaseProvider,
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
    this.shoppingCartUseCaseProvider = shoppingCartUseCaseProvider;
    this.editbagUseCaseProvider = editbagUseCaseProvider;
    this.selectProductUseCaseProvider = selectProductUseCaseProvider;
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

  @Override
  public SettleAccoutPresenter get() {
    // Construction comes first because the inject calls need the instance. The three provider
    // values are taken in the order of the presenter constructor's parameters.
    SettleAccoutPresenter instance =
        new SettleAccoutPresenter(
            shoppingCartUseCaseProvider.get(),
            editbagUseCaseProvider.get(),
            selectProductUseCaseProvider.get());
    // The ten fields are set one after another in this order. An exception from any provider
    // propagates out of get(), and the partly injected instance is not returned.
    SettleAccoutPresenter_MembersInjector.injectPayPalNormalPayUseCase(
        instance, payPalNormalPayUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectPayPalResultUseCase(
        instance, payPalResultUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectPayPalQuickUseCase(
        instance, payPalQuickUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectPayPalPlaceOrderUseCase(
        instance, payPalPlaceOrderUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectOceanPayUseCase(
        instance, oceanPayUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectOceanPayPreUseCase(
        instance, oceanPayPreUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectDeleteVariantUseCase(
        instance, deleteVariantUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectMoveToWishListUseCase(
        instance, moveToWishListUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectSwitchShipUseCase(
        instance, switchShipUseCaseProvider.get());
    SettleAccoutPresenter_MembersInjector.injectAdjustInventoryUseCase(
        instance, adjustInventoryUseCaseProvider.get());
    return instance;
  }

  /**
   * Forwards all thirteen providers to a new factory, with no provider called until get().
   */
  public static Factory<SettleAccoutPresenter> create(
      Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
      Provider<EditBagUseCase> editbagUseCaseProvider,
      Provider<SelectProductUseCase> selectProductUseCaseProvider,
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
    return new SettleAccoutPresenter_Factory(
        shoppingCartUseCaseProvider,
        editbagUseCaseProvider,
        selectProductUseCaseProvider,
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

  public static SettleAccoutPresenter newSettleAccoutPresenter(
      ShoppingCartUseCase shoppingCartUseCase,
      EditBagUseCase editbagUseCase,
      SelectProductUseCase selectProductUseCase) {
    return new SettleAccoutPresenter(shoppingCartUseCase, editbagUseCase, selectProductUseCase);
  }
}
