/*
 * Wires the shopping cart screen: ShoppingCartFragment receives a ShoppingCartPresenter, a
 * settle-account presenter and the API object, while ShoppingCartActivity receives nothing.
 * Thirteen use cases are built, each from a fresh ShoppingCartRepository that the
 * ShoppingCartActivityModule produces over a new ShoppingCartDataRepository. Each use case also
 * takes the executor and post-execution thread from the application component. The cart presenter
 * gets three use cases through its constructor and ten through field injection, and the settle
 * presenter comes from a factory fed with method references to all thirteen getters. The Builder
 * requires both the activity module and the application component, and nothing is cached between
 * calls.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.SettleAccoutPresenter_Factory;
import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase_Factory;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase_Factory;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase_Factory;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase_Factory;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.EditBagUseCase_Factory;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase_Factory;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase_Factory;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase_Factory;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase_Factory;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase_Factory;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase_Factory;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase_Factory;
import com.garrivan.domain.interactor.ShoppingCartUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase_Factory;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Preconditions;

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  /**
   * Set from the Builder; its provide method turns a concrete data repository into the
   * ShoppingCartRepository handed to every use case.
   */
  private ShoppingCartActivityModule shoppingCartActivityModule;

  /**
   * Supplies context, threading objects and the API. Every read goes through checkNotNull, so a
   * null return fails with NullPointerException.
   */
  private ApplicationComponent applicationComponent;

  private DaggerShoppingCartComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built anew on each call from the application context, so two use cases never share a data
   * repository instance.
   */
  private ShoppingCartDataRepository getShoppingCartDataRepository() {
    return new ShoppingCartDataRepository(Preconditions.checkNotNull(applicationComponent.context(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Every use-case getter calls this, so a single fragment injection creates many separate
   * repositories, thirteen for the cart presenter alone.
   */
  private ShoppingCartRepository getShoppingCartRepository() {
    return Preconditions.checkNotNull(ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory.proxyProvideShoppingCartRepository(shoppingCartActivityModule, getShoppingCartDataRepository()),
  "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each use-case getter below has this shape: the repository first, then the thread executor,
   * then the post-execution thread, each null-checked before the factory receives it.
   */
  private ShoppingCartUseCase getShoppingCartUseCase() {
    return ShoppingCartUseCase_Factory.newShoppingCartUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a different instance on every call; the edit-bag use case given to the cart presenter
   * is never the one a method reference to this getter would later produce.
   */
  private EditBagUseCase getEditBagUseCase() {
    return EditBagUseCase_Factory.newEditBagUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private SelectProductUseCase getSelectProductUseCase() {
    return SelectProductUseCase_Factory.newSelectProductUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The PayPal and Ocean Pay getters differ only in the factory they call, and each reaches the
   * cart presenter through field injection rather than its constructor.
   */
  private PayPalNormalPayUseCase getPayPalNormalPayUseCase() {
    return PayPalNormalPayUseCase_Factory.newPayPalNormalPayUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalResultUseCase getPayPalResultUseCase() {
    return PayPalResultUseCase_Factory.newPayPalResultUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalQuickUseCase getPayPalQuickUseCase() {
    return PayPalQuickUseCase_Factory.newPayPalQuickUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private PayPalPlaceOrderUseCase getPayPalPlaceOrderUseCase() {
    return PayPalPlaceOrderUseCase_Factory.newPayPalPlaceOrderUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private OceanPayUseCase getOceanPayUseCase() {
    return OceanPayUseCase_Factory.newOceanPayUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private OceanPayPreUseCase getOceanPayPreUseCase() {
    return OceanPayPreUseCase_Factory.newOceanPayPreUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private BagDeleteVariantUseCase getBagDeleteVariantUseCase() {
    return BagDeleteVariantUseCase_Factory.newBagDeleteVariantUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private BagMoveToWishListUseCase getBagMoveToWishListUseCase() {
    return BagMoveToWishListUseCase_Factory.newBagMoveToWishListUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private BagSwitchShipUseCase getBagSwitchShipUseCase() {
    return BagSwitchShipUseCase_Factory.newBagSwitchShipUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private BagAdjustInventoryUseCase getBagAdjustInventoryUseCase() {
    return BagAdjustInventoryUseCase_Factory.newBagAdjustInventoryUseCase(getShoppingCartRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor arguments are evaluated left to right, so the cart, edit-bag and select-product
   * use cases are built in that order. The remaining ten are then injected as fields before the
   * presenter is returned.
   */
  private ShoppingCartPresenter getShoppingCartPresenter() {
    return injectShoppingCartPresenter(ShoppingCartPresenter_Factory.newShoppingCartPresenter(getShoppingCartUseCase(), getEditBagUseCase(), getSelectProductUseCase()));
  }

  private void initialize(final Builder builder) {
    this.shoppingCartActivityModule = builder.shoppingCartActivityModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    // All fragment wiring happens in the helper, which returns the same instance it was given.
    injectShoppingCartFragment(fragment);
  }

  /**
   * Leaves the activity untouched; only the fragment overload supplies dependencies from this
   * component.
   */
  @Override
  public void inject(ShoppingCartActivity activity) {
  }

  /**
   * Sets ten use cases in a fixed order. Each line calls its getter, which builds a new repository
   * and use case, so this method alone creates ten repositories.
   */
  private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter instance) {
    ShoppingCartPresenter_MembersInjector.injectPayPalNormalPayUseCase(instance, getPayPalNormalPayUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalResultUseCase(instance, getPayPalResultUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalQuickUseCase(instance, getPayPalQuickUseCase());
    ShoppingCartPresenter_MembersInjector.injectPayPalPlaceOrderUseCase(instance, getPayPalPlaceOrderUseCase());
    ShoppingCartPresenter_MembersInjector.injectOceanPayUseCase(instance, getOceanPayUseCase());
    ShoppingCartPresenter_MembersInjector.injectOceanPayPreUseCase(instance, getOceanPayPreUseCase());
    ShoppingCartPresenter_MembersInjector.injectDeleteVariantUseCase(instance, getBagDeleteVariantUseCase());
    ShoppingCartPresenter_MembersInjector.injectMoveToWishListUseCase(instance, getBagMoveToWishListUseCase());
    ShoppingCartPresenter_MembersInjector.injectSwitchShipUseCase(instance, getBagSwitchShipUseCase());
    ShoppingCartPresenter_MembersInjector.injectAdjustInventoryUseCase(instance, getBagAdjustInventoryUseCase());
    return instance;
  }

  /**
   * Injects the cart presenter first, then the settle presenter, then the API; no value passes
   * between the three steps.
   */
  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    ShoppingCartFragment_MembersInjector.injectPresenter(instance, getShoppingCartPresenter());
    // The factory receives thirteen method references instead of instances, and each one runs the
    // matching getter when invoked. get is called at once, and its result is stored in the
    // fragment.
    ShoppingCartFragment_MembersInjector.injectSettlePresenter(instance, SettleAccoutPresenter_Factory.create(this::getShoppingCartUseCase,
        this::getEditBagUseCase, this::getSelectProductUseCase, this::getPayPalNormalPayUseCase, this::getPayPalResultUseCase,
        this::getPayPalQuickUseCase, this::getPayPalPlaceOrderUseCase, this::getOceanPayUseCase, this::getOceanPayPreUseCase,
        this::getBagDeleteVariantUseCase, this::getBagMoveToWishListUseCase, this::getBagSwitchShipUseCase,
        this::getBagAdjustInventoryUseCase).get());
    // A null API from the application component throws NullPointerException with the message below
    // instead of being stored.
    ShoppingCartFragment_MembersInjector.injectApi(instance, Preconditions.checkNotNull(applicationComponent.api(),
  "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ShoppingCartActivityModule shoppingCartActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both fields are required. For example, a Builder with only shoppingCartActivityModule set
     * fails with IllegalStateException naming ApplicationComponent.
     */
    public ShoppingCartComponent build() {
      if (shoppingCartActivityModule == null) {
        throw new IllegalStateException(ShoppingCartActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used by this component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still throws NullPointerException, although the module is dropped
      // afterwards and build neither needs nor records it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Storing a non-null module here is the only way to pass build's first check; unlike the
     * search component, this Builder creates no default module.
     */
    public Builder shoppingCartActivityModule(ShoppingCartActivityModule shoppingCartActivityModule) {
      this.shoppingCartActivityModule = Preconditions.checkNotNull(shoppingCartActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
