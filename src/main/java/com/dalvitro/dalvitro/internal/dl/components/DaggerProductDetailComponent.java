/*
 * Connects the product screens to their presenters, and the presenters to the use cases behind
 * them, by building each object graph on demand at injection time. A caller sets a
 * ProductDataModule and an ApplicationComponent on the Builder, then calls build. Each inject
 * overload then creates a new presenter, its use cases and a new repository chain, and writes them
 * into the given fragment or activity. Nothing is cached between calls, so two screens injected by
 * the same component never share a presenter or a repository. The application component supplies
 * the context, the thread executor, the post-execution thread and the API object.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ProductDetailActivity;
import com.dalvitro.dalvitro.view.activity.ProductDetailActivity_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ProductDetailFragment;
import com.dalvitro.dalvitro.view.fragment.ProductDetailFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase_Factory;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase_Factory;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.interactor.ProductShareToUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

public final class DaggerProductDetailComponent implements ProductDetailComponent {
  /**
   * Handed to the module's static provider proxy every time a ProductRepository is needed. It is
   * set once from the Builder and is never null after build.
   */
  private ProductDataModule productDataModule;

  /**
   * Asked again on every getter call instead of having its results stored here, so a null from any
   * of its methods fails at the point of use with a NullPointerException carrying the given
   * message.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * application component.
   */
  private DaggerProductDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the references at build time, so setters called on the Builder afterwards affect only
    // later builds, not this component.
    this.productDataModule = builder.productDataModule;
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each inject overload delegates to a private helper that builds the dependencies and writes
   * them into the instance. Injecting the same screen twice hands it a second, newly built
   * presenter.
   */
  @Override
  public void inject(ProductDetailFragment productDetailFragment) {
    injectProductDetailFragment(productDetailFragment);
  }

  @Override
  public void inject(ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(MoreLikeActivty moreLikeActivty) {
    injectMoreLikeActivty(moreLikeActivty);
  }

  /**
   * The constructor takes four use cases and two more are set afterwards through member injection.
   * Every use case gets its own repository, so one call builds six ProductDataRepository
   * instances, each from applicationComponent.context().
   */
  private ProductDetailPresenter getProductDetailPresenter() {
    return injectProductDetailPresenter(
        ProductDetailPresenter_Factory.newProductDetailPresenter(getProductDetailsUseCase(), getProductListUseCase(), getProductBuyUseCase(), getProductFirstOderUseCase()));
  }

  private ProductDetailsUseCase getProductDetailsUseCase() {
    // Follows the same pattern as every use case getter here: a fresh repository plus the thread
    // executor and the post-execution thread, each null-checked so that a null fails with a
    // NullPointerException instead of entering the use case.
    return ProductDetailsUseCase_Factory.newProductDetailsUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductRepository getProductRepository() {
    // Passes a newly built data repository to the module's provider and rejects a null result,
    // which stops injection before any presenter is built.
    return Preconditions.checkNotNull(
        ProductDataModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(productDataModule, getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProductDataRepository getProductDataRepository() {
    // Built directly with its constructor rather than through a provider, from the application
    // component's context.
    return new ProductDataRepository(Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductBuyUseCase getProductBuyUseCase() {
    return ProductBuyUseCase_Factory.newProductBuyUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductFirstOderUseCase getProductFirstOderUseCase() {
    return ProductFirstOderUseCase_Factory.newProductFirstOderUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs after the constructor, so the presenter's constructor cannot see the like and share use
   * cases. Both are set before the instance reaches the fragment or activity.
   */
  private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
    ProductDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    ProductDetailPresenter_MembersInjector.injectProductShareToUseCase(instance, getProductShareToUseCase());
    return instance;
  }

  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductShareToUseCase getProductShareToUseCase() {
    return ProductShareToUseCase_Factory.newProductShareToUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductListPresenter getProductListPresenter() {
    // The constructor takes only the list use case; the like use case is added afterwards through
    // member injection.
    return injectProductListPresenter(ProductListPresenter_Factory.newProductListPresenter(getProductListUseCase()));
  }

  private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
    ProductListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectProductDetailPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectProductListPresenter(instance, getProductListPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Needs no presenter or repository; it only receives the API object from the application
    // component, checked for null.
    HomeFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(
        applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // Both this activity and ProductActivity get a ProductDetailPresenter, but each inject call
    // builds a separate one with its own use cases.
    ProductDetailActivity_MembersInjector.injectProductDetailPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  private ProductActivity injectProductActivity(ProductActivity instance) {
    ProductActivity_MembersInjector.injectProductDetailPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  private ProductMoreListPresenter getProductMoreListPresenter() {
    // Built the same way as the list presenter, with the list use case in the constructor and the
    // like use case injected afterwards.
    return injectProductMoreListPresenter(ProductMoreListPresenter_Factory.newProductMoreListPresenter(getProductListUseCase()));
  }

  private ProductMoreListPresenter injectProductMoreListPresenter(ProductMoreListPresenter instance) {
    ProductMoreListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private MoreLikeActivty injectMoreLikeActivty(MoreLikeActivty instance) {
    // The activity receives a ProductMoreListPresenter through its injectProductListPresenter
    // member.
    MoreLikeActivty_MembersInjector.injectProductListPresenter(instance, getProductMoreListPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and returns the builder for
   * chaining.
   */
  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ProductDetailComponent build() {
      // The module is checked first, so with neither input set the exception names
      // ProductDataModule.
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    /**
     * @deprecated {@link ActivityModule} is not used by this component. There is no need to explicitly set it with the builder
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only null-checks the argument and then discards it; nothing in this component reads it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
