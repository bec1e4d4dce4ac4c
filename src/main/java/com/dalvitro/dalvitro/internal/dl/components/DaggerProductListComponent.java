/*
 * Builds a product-list dependency graph on demand and fills the repository and like-product use
 * case fields of six list activities. The Builder must receive both a ProductDataModule and an
 * ApplicationComponent before build succeeds. After that, the component reads context, thread
 * executor and post-execution thread from the application component each time a dependency is
 * asked for. Nothing is cached: every getter constructs new objects, so each inject call, and even
 * each field within one call, gets its own repository instance.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity;
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SmilarActivity;
import com.dalvitro.dalvitro.view.activity.SmilarActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity_MembersInjector;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

public final class DaggerProductListComponent implements ProductListComponent {
  /**
   * Set once from the Builder in initialize, then passed to the module's provide method whenever a
   * ProductRepository is needed.
   */
  private ProductDataModule productDataModule;

  /**
   * Source of context and the two threading objects; build ensures it is non-null before the
   * component exists.
   */
  private ApplicationComponent applicationComponent;

  private DaggerProductListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new concrete repository from the application context on every call; a null context
   * throws NullPointerException with the message below instead of reaching the constructor.
   */
  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh data repository through the module's provide method, so the module decides which
   * ProductRepository is exposed; a null result from the module fails at once with
   * NullPointerException.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(ProductDataModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(productDataModule, getProductDataRepository()),
  "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are evaluated left to right: a new repository, then executor, then post-execution
   * thread. The use case therefore never shares its repository with the one placed into the
   * activity.
   */
  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies both Builder fields; build has already rejected nulls, so the getters dereference them
   * without further checks.
   */
  private void initialize(final Builder builder) {
    this.productDataModule = builder.productDataModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(WishListActivity activity) {
    injectWishListActivity(activity);
  }

  @Override
  public void inject(EarlyBirdActivity activity) {
    injectEarlyBirdActivity(activity);
  }

  @Override
  public void inject(NewArrivalActivity activity) {
    injectNewArrivalActivity(activity);
  }

  @Override
  public void inject(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  @Override
  public void inject(BrowHistoryActivity activity) {
    injectBrowHistoryActivity(activity);
  }

  /**
   * Performs the same two injections as the private helpers, written inline. The activity gets the
   * concrete data repository and a use case backed by a separate repository.
   */
  @Override
  public void inject(SmilarActivity activity) {
    SmilarActivity_MembersInjector.injectProductRepository(activity, getProductDataRepository());
    SmilarActivity_MembersInjector.injectLikeProductUseCase(activity, getLikeProductUseCase());
  }

  private WishListActivity injectWishListActivity(WishListActivity instance) {
    WishListActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    WishListActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  /**
   * Unlike the other helpers, this one passes the module-provided ProductRepository rather than a
   * directly constructed ProductDataRepository, so the module's choice of implementation reaches
   * this activity.
   */
  private EarlyBirdActivity injectEarlyBirdActivity(EarlyBirdActivity instance) {
    EarlyBirdActivity_MembersInjector.injectProductRepository(instance, getProductRepository());
    EarlyBirdActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private NewArrivalActivity injectNewArrivalActivity(NewArrivalActivity instance) {
    NewArrivalActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    NewArrivalActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    SearchResultActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private BrowHistoryActivity injectBrowHistoryActivity(BrowHistoryActivity instance) {
    BrowHistoryActivity_MembersInjector.injectProductRepository(instance, getProductDataRepository());
    BrowHistoryActivity_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  public static final class Builder {
    private ProductDataModule productDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory, and the module is checked first. For example, calling build
     * with only applicationComponent set throws IllegalStateException naming ProductDataModule.
     */
    public ProductListComponent build() {
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductListComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build's null check only catches a
     * setter that was never called.
     */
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
