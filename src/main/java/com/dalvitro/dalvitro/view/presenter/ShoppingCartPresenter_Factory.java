/*
 * Builds ShoppingCartPresenter instances for dagger. It keeps one javax.inject Provider for each
 * of the presenter's thirteen use cases and, on every get, creates a new presenter with the first
 * three and then injects the other ten into its fields through
 * ShoppingCartPresenter_MembersInjector. create only wraps the providers in a new factory, and
 * newShoppingCartPresenter calls the constructor alone, leaving the injected fields unset.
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

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  /**
   * Each provider is queried again on every get, so whether presenters share a use case instance
   * depends on how that provider is bound.
   */
  private final Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider;

  private final Provider<EditBagUseCase> editbagUseCaseProvider;

  private final Provider<SelectProductUseCase> selectProductUseCaseProvider;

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
   * The providers come in a fixed order: the three constructor use cases first, then the ten field
   * use cases in the order the presenter declares them. create takes them in that same order.
   */
  public ShoppingCartPresenter_Factory(Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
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

  /**
   * Each call returns a fresh presenter, so two calls give two instances, each with its own calls
   * to all thirteen providers.
   */
  @Override
  public ShoppingCartPresenter get() {
    // The constructor receives the cart, edit-bag and select-product use cases in that order,
    // matching the presenter's parameter list.
    ShoppingCartPresenter instance =
        new ShoppingCartPresenter(
            shoppingCartUseCaseProvider.get(),
            editbagUseCaseProvider.get(),
            selectProductUseCaseProvider.get());
    // Field injection starts only after construction, so the presenter's constructor never sees
    // these ten use cases; all of them are set before the instance is returned.
    ShoppingCartPresenter_MembersInjector.injectPayPalNormalPayUseCase(
        instance, payPalNormalPayUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectPayPalResultUseCase(
        instance, payPalResultUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectPayPalQuickUseCase(
        instance, payPalQuickUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectPayPalPlaceOrderUseCase(
        instance, payPalPlaceOrderUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectOceanPayUseCase(
        instance, oceanPayUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectOceanPayPreUseCase(
        instance, oceanPayPreUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectDeleteVariantUseCase(
        instance, deleteVariantUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectMoveToWishListUseCase(
        instance, moveToWishListUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectSwitchShipUseCase(
        instance, switchShipUseCaseProvider.get());
    ShoppingCartPresenter_MembersInjector.injectAdjustInventoryUseCase(
        instance, adjustInventoryUseCaseProvider.get());
    return instance;
  }

  /**
   * Does no work beyond calling the constructor; no provider is queried until get runs.
   */
  public static Factory<ShoppingCartPresenter> create(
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
    return new ShoppingCartPresenter_Factory(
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

  /** Proxies {@link ShoppingCartPresenter#ShoppingCartPresenter(ShoppingCartUseCase, EditBagUseCase, SelectProductUseCase)}. */
  public static ShoppingCartPresenter newShoppingCartPresenter(
      ShoppingCartUseCase shoppingCartUseCase,
      EditBagUseCase editbagUseCase,
      SelectProductUseCase selectProductUseCase) {
    // The presenter returned here has only its three constructor use cases; its ten injected
    // fields stay null until set through ShoppingCartPresenter_MembersInjector.
    return new ShoppingCartPresenter(shoppingCartUseCase, editbagUseCase, selectProductUseCase);
  }
}
