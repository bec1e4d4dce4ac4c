/*
 * Builds and injects the dependencies of the home, product list, shop, me and category fragments.
 * Each public inject overload passes its fragment to a private helper, which calls a chain of
 * getters. A chain starts with a data repository built from the application component's context,
 * then passes through a module's provide method that returns the domain repository interface. Next
 * comes a use case, which also gets the application component's thread executor and post-execution
 * thread, and last a presenter. Nothing is cached, so every injection builds new repositories, use
 * cases and presenters, and the Builder must supply every required part before build copies them
 * into the fields.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule_ProvideProductRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule_ProvideCollectionRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule_ProvideShoppingCartRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment_MembersInjector;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;
import com.dalvitro.dalvitro.view.fragment.ShopFragment_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.CategoryPresenter;
import com.dalvitro.dalvitro.view.presenter.MePresenter;
import com.dalvitro.dalvitro.view.presenter.MePresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.MePresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter_MembersInjector;
import com.dalvitro.data.repository.BannerDataRepository;
import com.dalvitro.data.repository.CategoryDataRepository;
import com.dalvitro.data.repository.CollectionDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.dalvitro.data.repository.UserDataRepository;
import com.garrivan.domain.interactor.BannerUseCase;
import com.garrivan.domain.interactor.BannerUseCase_Factory;
import com.garrivan.domain.interactor.CategoryUseCase;
import com.garrivan.domain.interactor.CategoryUseCase_Factory;
import com.garrivan.domain.interactor.CollectionUseCase;
import com.garrivan.domain.interactor.CollectionUseCase_Factory;
import com.garrivan.domain.interactor.CrazyZoneUseCase;
import com.garrivan.domain.interactor.CrazyZoneUseCase_Factory;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.NewArrivalProductUseCase;
import com.garrivan.domain.interactor.NewArrivalProductUseCase_Factory;
import com.garrivan.domain.interactor.PreOrderUseCase;
import com.garrivan.domain.interactor.PreOrderUseCase_Factory;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductListUseCase_Factory;
import com.garrivan.domain.interactor.TrendingNowProductUseCase;
import com.garrivan.domain.interactor.TrendingNowProductUseCase_Factory;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase_Factory;
import com.garrivan.domain.interactor.UserFeedUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase_Factory;
import com.garrivan.domain.repository.BannerRepository;
import com.garrivan.domain.repository.CategoryRepository;
import com.garrivan.domain.repository.CollectionRepository;
import com.garrivan.domain.repository.ProductRepository;
import com.garrivan.domain.repository.UserRepository;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Source of the context, thread executor, post-execution thread and api; nearly every getter
   * dereferences it, and build refuses to run without it.
   */
  private ApplicationComponent applicationComponent;

  private ProductDataModule productDataModule;

  private ShopFragmentModule shopFragmentModule;

  private MeFragmentModule meFragmentModule;

  private CategoryModule categoryModule;

  /**
   * Private, so an instance exists only through Builder.build, which has already rejected any
   * missing required part.
   */
  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called afresh by every product chain, so each caller gets its own ProductDataRepository; a
   * null context from the application component makes checkNotNull throw NullPointerException with
   * the given message.
   */
  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes productDataModule and a new ProductDataRepository to the module's provide method and
   * rejects a null result; the seven product-backed use case getters all come through here, one
   * repository each.
   */
  private ProductRepository getProductRepository() {
    return Preconditions.checkNotNull(ProductDataModule_ProvideProductRepositoryFactory.proxyProvideProductRepository(productDataModule, getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every use case getter follows this order of arguments: repository, thread executor,
   * post-execution thread, with each component value null-checked before the factory call.
   */
  private ProductListUseCase getProductListUseCase() {
    return ProductListUseCase_Factory.newProductListUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The constructor receives the list use case, and injectProductListPresenter sets the like use
   * case only afterwards, so that use case is not yet set while the constructor runs.
   */
  private ProductListPresenter getProductListPresenter() {
    return injectProductListPresenter(ProductListPresenter_Factory.newProductListPresenter(getProductListUseCase()));
  }

  private BannerDataRepository getBannerDataRepository() {
    return new BannerDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The banner repository comes from the shop module's provide method under the name it has, fed a
   * new BannerDataRepository, and a null result is rejected.
   */
  private BannerRepository getBannerRepository() {
    return Preconditions.checkNotNull(ShopFragmentModule_ProvideShoppingCartRepositoryFactory.proxyProvideShoppingCartRepository(shopFragmentModule, getBannerDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private BannerUseCase getBannerUseCase() {
    return BannerUseCase_Factory.newBannerUseCase(getBannerRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Mirrors the banner chain: a new data repository over the context, then a shop module provide
   * method whose result must be non-null.
   */
  private CollectionDataRepository getCollectionDataRepository() {
    return new CollectionDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private CollectionRepository getCollectionRepository() {
    return Preconditions.checkNotNull(ShopFragmentModule_ProvideCollectionRepositoryFactory.proxyProvideCollectionRepository(shopFragmentModule, getCollectionDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private CollectionUseCase getCollectionUseCase() {
    return CollectionUseCase_Factory.newCollectionUseCase(getCollectionRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private PreOrderUseCase getPreOrderUseCase() {
    return PreOrderUseCase_Factory.newPreOrderUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private CrazyZoneUseCase getCrazyZoneUseCase() {
    return CrazyZoneUseCase_Factory.newCrazyZoneUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private TrendingNowProductUseCase getTrendingNowProductUseCase() {
    return TrendingNowProductUseCase_Factory.newTrendingNowProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewArrivalProductUseCase getNewArrivalProductUseCase() {
    return NewArrivalProductUseCase_Factory.newNewArrivalProductUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One call builds six use cases: banner, collection and pre-order through the constructor, then
   * crazy zone, trending and new arrival in injectShopPresenter. Four of them each build their own
   * product repository.
   */
  private ShopPresenter getShopPresenter() {
    return injectShopPresenter(ShopPresenter_Factory.newShopPresenter(getBannerUseCase(), getCollectionUseCase(), getPreOrderUseCase()));
  }

  private UnpiadOderUseCase getUnpiadOderUseCase() {
    return UnpiadOderUseCase_Factory.newUnpiadOderUseCase(getProductRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserDataRepository getUserDataRepository() {
    return new UserDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The user chain calls the module instance's provide method directly instead of a static factory
   * proxy; the result is still null-checked.
   */
  private UserRepository getUserRepository() {
    return Preconditions.checkNotNull(meFragmentModule.provideUserRepository(getUserDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private UserFeedUseCase getUserFeedUseCase() {
    return UserFeedUseCase_Factory.newUserFeedUseCase(getUserRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The constructor takes the list use case and UnpiadOderUseCase, then injectMePresenter adds the
   * like and user feed use cases. The list, UnpiadOderUseCase and like use cases each build their
   * own ProductDataRepository.
   */
  private MePresenter getMePresenter() {
    return injectMePresenter(MePresenter_Factory.newMePresenter(getProductListUseCase(), getUnpiadOderUseCase()));
  }

  private CategoryDataRepository getCategoryDataRepository() {
    return new CategoryDataRepository(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoryRepository getCategoryRepository() {
    return Preconditions.checkNotNull(categoryModule.provideCategoryRepository(getCategoryDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private CategoryUseCase getCategoryUseCase() {
    return CategoryUseCase_Factory.newCategoryUseCase(getCategoryRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The category presenter is made with new and gets no member injection step afterwards.
   */
  private CategoryPresenter getCategoryPresenter() {
    return new CategoryPresenter(getCategoryUseCase());
  }

  /**
   * Copies the builder's references once; later setter calls on the same Builder do not reach this
   * component, though both still point to the same module objects.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.productDataModule = builder.productDataModule;
    this.shopFragmentModule = builder.shopFragmentModule;
    this.meFragmentModule = builder.meFragmentModule;
    this.categoryModule = builder.categoryModule;
  }

  /**
   * Each inject overload delegates to its private helper and ignores the returned instance.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(ShopFragment shopFragment) {
    injectShopFragment(shopFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment(meFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // HomeFragment receives only the application component's api, which is null-checked; no
    // presenter or use case is built for it.
    HomeFragment_MembersInjector.injectAppApi(instance, Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
    ProductListPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectProductListPresenter(instance, getProductListPresenter());
    return instance;
  }

  private ShopPresenter injectShopPresenter(ShopPresenter instance) {
    // Runs after ShopPresenter's constructor; each of the three getters builds a new use case over
    // a new product repository.
    ShopPresenter_MembersInjector.injectZoneUseCase(instance, getCrazyZoneUseCase());
    ShopPresenter_MembersInjector.injectTrendingNowProductUseCase(instance, getTrendingNowProductUseCase());
    ShopPresenter_MembersInjector.injectNewArrivalProductUseCase(instance, getNewArrivalProductUseCase());
    return instance;
  }

  private ShopFragment injectShopFragment(ShopFragment instance) {
    // Each inject call for a ShopFragment builds a whole new ShopPresenter graph rather than
    // reusing an earlier one.
    ShopFragment_MembersInjector.injectPresenter(instance, getShopPresenter());
    return instance;
  }

  private MePresenter injectMePresenter(MePresenter instance) {
    // The like use case here is separate from the one any ProductListPresenter receives, since
    // getLikeProductUseCase builds a new one per call.
    MePresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    MePresenter_MembersInjector.injectUserFeedUseCase(instance, getUserFeedUseCase());
    return instance;
  }

  private MeFragment injectMeFragment(MeFragment instance) {
    MeFragment_MembersInjector.injectMePresenter(instance, getMePresenter());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectPresenter(instance, getCategoryPresenter());
    return instance;
  }

  /**
   * Collects the application component and modules before build; each setter rejects null at once
   * and returns this for chaining.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ProductDataModule productDataModule;

    private ShopFragmentModule shopFragmentModule;

    private MeFragmentModule meFragmentModule;

    private CategoryModule categoryModule;

    private Builder() {
    }

    public MainActivityComponent build() {
      // productDataModule, shopFragmentModule, meFragmentModule and applicationComponent are
      // required, and each missing one throws IllegalStateException naming its class; the checks
      // run in this order, so only the first missing part is reported.
      if (productDataModule == null) {
        throw new IllegalStateException(ProductDataModule.class.getCanonicalName() + " must be set");
      }
      if (shopFragmentModule == null) {
        throw new IllegalStateException(ShopFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (meFragmentModule == null) {
        throw new IllegalStateException(MeFragmentModule.class.getCanonicalName() + " must be set");
      }
      // categoryModule is the only optional part: if unset, build stores a new default
      // CategoryModule on the Builder itself.
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    /**
     * Only rejects null and returns the builder; the module is never stored, so it does not affect
     * what build produces.
     */
    @Deprecated
    public Builder shoppingCartActivityModule(ShoppingCartActivityModule shoppingCartActivityModule) {
      Preconditions.checkNotNull(shoppingCartActivityModule);
      return this;
    }

    /**
     * Like shoppingCartActivityModule, this throws on null and otherwise keeps nothing.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public Builder shopFragmentModule(ShopFragmentModule shopFragmentModule) {
      this.shopFragmentModule = Preconditions.checkNotNull(shopFragmentModule);
      return this;
    }

    public Builder meFragmentModule(MeFragmentModule meFragmentModule) {
      this.meFragmentModule = Preconditions.checkNotNull(meFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
