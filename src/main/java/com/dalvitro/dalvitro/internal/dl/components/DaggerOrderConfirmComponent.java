/*
 * Assembles the objects for the order confirmation screen: inject(OrderConfirmActivity) builds an
 * OrderConfirmPresenter and hands it to the activity. Control runs from inject down through the
 * private getters. They build data repositories from the application component's context and pass
 * them through OrderModule's provider methods. The results are wrapped in use cases that also take
 * the application component's thread executor and post-execution thread. Nothing is cached, so
 * every inject call, and every getter call inside it, produces fresh instances. A component can
 * only be obtained through Builder, which demands both OrderModule and ApplicationComponent before
 * build returns.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule_ProvideOrderRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter_MembersInjector;
import com.dalvitro.data.repository.OrderDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.repository.OrderRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

public final class DaggerOrderConfirmComponent implements OrderConfirmComponent {
  /**
   * Supplies context, threadExecutor and postExecutionThread; each is checked for null at every
   * use rather than once when stored.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Passed as the receiver to each OrderModule provider proxy, so it decides which
   * ProductRepository and OrderRepository objects are returned.
   */
  private OrderModule orderModule;

  /**
   * Only reached from Builder.build, which has already rejected missing dependencies, so both
   * fields are non-null after initialize.
   */
  private DaggerOrderConfirmComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private ProductRepository getProductRepository() {
    // Each call wraps a separate ProductDataRepository. For example, one inject calls this once
    // from getProductListUseCase and once from getLikeProductUseCase, giving two instances. A null
    // result from the module throws with the @Provides message instead of reaching the use case.
    return Preconditions.checkNotNull(OrderModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(orderModule, getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderDataRepository getOrderDataRepository() {
    return new OrderDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderRepository getOrderRepository() {
    return Preconditions.checkNotNull(OrderModule_ProvideOrderRepositoryFactory.proxyProvideOrderRepository(orderModule, getOrderDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private OrderConfirmUseCase getOrderConfirmUseCase() {
    return OrderConfirmUseCase_Factory.newOrderConfirmUseCase(getOrderRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderConfirmPresenter getOrderConfirmPresenter() {
    // The presenter is built with its two constructor dependencies first, then its
    // LikeProductUseCase is set by member injection before it is returned.
    return injectOrderConfirmPresenter(OrderConfirmPresenter_Factory.newOrderConfirmPresenter(getProductListUseCase(), getOrderConfirmUseCase()));
  }
  private void initialize(final Builder builder) {
    this.orderModule = builder.orderModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    // Repeated calls on the same activity replace its presenter with a newly built one, along with
    // new use cases and repositories.
    injectOrderConfirmActivity(activity);
  }

  private OrderConfirmPresenter injectOrderConfirmPresenter(OrderConfirmPresenter instance) {
    OrderConfirmPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
    // getOrderConfirmPresenter finishes member injection of the presenter before this assignment,
    // so the activity never receives a partly injected presenter.
    OrderConfirmActivity_MembersInjector.injectOrderConfirmPresenter(instance, getOrderConfirmPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public OrderConfirmComponent build() {
      // Checked in this order, so when both are missing the exception names OrderModule.
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderConfirmComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is only checked for null and then discarded; the component keeps no
      // ActivityModule.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder orderModule(OrderModule orderModule) {
      // Null is rejected here at the call, not deferred to build; calling again replaces the
      // earlier module.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same rule as orderModule: immediate null rejection, and the last call wins.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
