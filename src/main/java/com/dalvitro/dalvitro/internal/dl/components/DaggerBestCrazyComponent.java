/*
 * Implements the BestCrazy graph without caching, so each getter builds new objects. The parent's
 * context goes into a ProductDataRepository, which passes through ProductDataModule to become a
 * ProductRepository; that repository is then combined with the parent's executors into a
 * LikeProductUseCase. inject hands the activity a repository and a use case. The Builder requires
 * both the module and the parent component before build succeeds.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBestCrazyComponent implements BestCrazyComponent {
  private ProductDataModule productDataModule;

  private ApplicationComponent applicationComponent;

  private DaggerBestCrazyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new repository on every call. If the parent's context() returns null, checkNotNull
   * throws NullPointerException with the quoted message.
   */
  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(
        Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Whatever the module's provide method returns is checked, so a null from it fails here with
   * NullPointerException.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(
        ProductDataModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(
            productDataModule, getProductDataRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls getProductRepository again, so this use case gets a repository from a separate call,
   * built around its own new ProductDataRepository.
   */
  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(
        getProductRepository(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only references are copied here; nothing is built until inject runs.
    this.productDataModule = builder.productDataModule;

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(BestCrazyPriceActivity bestCrazyPriceActivity) {
    injectBestCrazyPriceActivity(bestCrazyPriceActivity);
  }

  private BestCrazyPriceActivity injectBestCrazyPriceActivity(BestCrazyPriceActivity instance) {
    // One inject call therefore creates two ProductDataRepository objects: one behind the
    // repository set on the activity, and one inside the use case.
    BestCrazyPriceActivity_MembersInjector.injectProductRepository(
        instance, getProductRepository());
    BestCrazyPriceActivity_MembersInjector.injectLikeProductUseCase(
        instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both are required. The module is checked before the parent, so the first missing one decides
     * which class name the IllegalStateException carries.
     */
    public BestCrazyComponent build() {
      if (productDataModule == null) {
        throw new IllegalStateException(
            ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBestCrazyComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
