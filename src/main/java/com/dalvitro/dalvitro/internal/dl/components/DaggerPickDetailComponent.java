/*
 * Wires PickDetailActivity with a product data repository and a like-product use case, both built
 * from the application component's context. inject creates a ProductDataRepository directly for
 * the activity. It separately routes a second one through ProductDataModule's provider into
 * LikeProductUseCase, so the two never share an instance. Builder requires ProductDataModule and
 * ApplicationComponent before build returns a component.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

public final class DaggerPickDetailComponent implements PickDetailComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Receiver for the ProductRepository provider proxy; this component takes no OrderModule.
   */
  private ProductDataModule productDataModule;

  private DaggerPickDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(ProductDataModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(productDataModule, getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }
  private LikeProductUseCase getLikeProductUseCase() {
    // The executor and post-execution thread come from applicationComponent and are null-checked
    // on every call.
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // Only copies references; build has already ensured neither is null.
    this.productDataModule = builder.productDataModule;
  }

  @Override
  public void inject(PickDetailActivity activity) {
    injectPickDetailActivity(activity);
  }

  private PickDetailActivity injectPickDetailActivity(PickDetailActivity instance) {
    // The activity gets the concrete ProductDataRepository without going through
    // productDataModule, so whatever the module's provider returns only reaches
    // LikeProductUseCase.
    PickDetailActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    PickDetailActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public PickDetailComponent build() {
      // productDataModule is checked before applicationComponent, so its name appears in the
      // message when both are missing.
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickDetailComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      // Null is rejected at the call rather than at build; repeated calls keep the last module.
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
