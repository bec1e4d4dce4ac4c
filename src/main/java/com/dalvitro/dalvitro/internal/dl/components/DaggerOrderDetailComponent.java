/*
 * Builds the objects for the order detail screen: inject(OrderDetailActivity) constructs an
 * OrderDetailPresenter, then gives the activity that presenter plus the application component's
 * api. Repositories for products, tickets and orders are created from the application component's
 * context and routed through OrderModule's provider methods. Each is then wrapped in a use case
 * that takes the application component's thread executor and post-execution thread. The presenter
 * receives ProductListUseCase through its constructor and three more use cases through member
 * injection. No instance is cached, so each inject call creates a full new set. Only Builder
 * creates the component, and it requires OrderModule and ApplicationComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule_ProvideOrderRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule_ProvideTicketRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter_MembersInjector;
import com.dalvitro.data.repository.OrderDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.OrderDetailUseCase;
import com.garrivan.domain.interactor.OrderDetailUseCase_Factory;
import com.garrivan.domain.interactor.OrderTicketUseCase;
import com.garrivan.domain.interactor.OrderTicketUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.repository.OrderRepository;
import com.garrivan.domain.repository.ProductRepository;
import com.garrivan.domain.repository.TicketRepository;

import dagger.internal.Preconditions;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Source of context, threadExecutor, postExecutionThread and api; every read is null-checked at
   * the point of use.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Receiver for the three OrderModule provider proxies, for the product, ticket and order
   * repositories.
   */
  private OrderModule orderModule;

  private DaggerOrderDetailComponent(Builder builder) {

    // Builder.build calls this only after both fields are verified non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private ProductRepository getProductRepository() {
    // Called from both getProductListUseCase and getLikeProductUseCase, so one inject builds two
    // separate ProductDataRepository instances and reads applicationComponent.context() for each
    // of them.
    return Preconditions.checkNotNull(OrderModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(orderModule, getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private TicketDataRepository getTicketDataRepository() {
    return new TicketDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private TicketRepository getTicketRepository() {
    // A null TicketRepository from the module fails here with the @Provides message rather than
    // later inside OrderTicketUseCase.
    return Preconditions.checkNotNull(OrderModule_ProvideTicketRepositoryFactory.proxyProvideTicketRepository(orderModule, getTicketDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private OrderTicketUseCase getOrderTicketUseCase() {
    return OrderTicketUseCase_Factory.newOrderTicketUseCase(getTicketRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderDataRepository getOrderDataRepository() {
    return new OrderDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderRepository getOrderRepository() {
    return Preconditions.checkNotNull(OrderModule_ProvideOrderRepositoryFactory.proxyProvideOrderRepository(orderModule, getOrderDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private OrderDetailUseCase getOrderDetailUseCase() {
    // Four use cases are built per inject, so threadExecutor() and postExecutionThread() are each
    // read and null-checked four times.
    return OrderDetailUseCase_Factory.newOrderDetailUseCase(getOrderRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private OrderDetailPresenter getOrderDetailPresenter() {
    // Only ProductListUseCase goes through the constructor; injectOrderDetailPresenter then sets
    // the ticket, like and detail use cases before the presenter is returned.
    return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newOrderDetailPresenter(getProductListUseCase()));
  }
  private void initialize(final Builder builder) {
    this.orderModule = builder.orderModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Each call builds a new presenter and use cases; calling twice for one activity overwrites
    // the fields set by the first call.
    injectOrderDetailActivity(activity);
  }

  private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
    // These three setters run in sequence on the same instance. If a later getter throws, the
    // exception propagates and the partly injected presenter is discarded without reaching the
    // activity.
    OrderDetailPresenter_MembersInjector.injectOrderTicketUseCase(instance, getOrderTicketUseCase());
    OrderDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    OrderDetailPresenter_MembersInjector.injectDetailUseCase(instance, getOrderDetailUseCase());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The presenter is assigned before api is read, so a null api makes inject throw after the
    // presenter has already been set on the activity.
    OrderDetailActivity_MembersInjector.injectOrderDetailPresenter(instance, getOrderDetailPresenter());
    OrderDetailActivity_MembersInjector.injectApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public OrderDetailComponent build() {
      // OrderModule is checked first, so with neither set the message names OrderModule.
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only rejects null; the module is not stored and has no effect on what inject builds.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder orderModule(OrderModule orderModule) {
      // Null fails immediately here rather than at build; a later call replaces the stored module.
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
