/*
 * Connects five activity types that list filtered products to presenters built from filter and
 * product use cases. The Builder requires an ApplicationComponent and falls back to a default
 * ProductFilterModule when none is set. Each inject overload then builds a new presenter graph and
 * writes it into the activity. The module turns two data repositories, built from the application
 * context, into the FilterRepository and ProductRepository that the use cases receive, along with
 * the thread executor and the post-execution thread. No object is cached, so every getter call
 * builds new repositories.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.TrendingNowPresenter;
import com.dalvitro.dalvitro.view.presenter.TrendingNowPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.TrendingNowPresenter_MembersInjector;
import com.dalvitro.data.repository.FilterDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.BannerCollectionUseCase_Factory;
import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.CategoryDetailUseCase_Factory;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase_Factory;
import com.garrivan.domain.interactor.FilterCategoryUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase_Factory;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.FilterUseCase_Factory;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase_Factory;
import com.garrivan.domain.interactor.TrendingNowUseCase;
import com.garrivan.domain.interactor.TrendingNowUseCase_Factory;
import com.garrivan.domain.repository.FilterRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.internal.Preconditions;

public final class DaggerProductFilterComponent implements ProductFilterComponent {
  /**
   * Supplies the context, the thread executor and the post-execution thread. It is asked again on
   * every getter call, and a null from any of them fails with a NullPointerException carrying the
   * given message.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Holds either the module set on the Builder or a default created in build, so it is never null
   * once the component exists. Its two provider methods are called on it directly, not through
   * static proxies.
   */
  private ProductFilterModule productFilterModule;

  /**
   * Reachable only through Builder.build, after the application component has been checked and the
   * module defaulted.
   */
  private DaggerProductFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.productFilterModule = builder.productFilterModule;
  }

  /**
   * Each inject overload delegates to a private helper, and every call builds a fresh presenter
   * for the given activity.
   */
  @Override
  public void inject(CategoryDetailJAVAActivity categoryDetailJAVAActivity) {
    injectCategoryDetailJAVAActivity(categoryDetailJAVAActivity);
  }

  @Override
  public void inject(NewArrivalV2Activity newArrivalV2Activity) {
    injectNewArrivalV2Activity(newArrivalV2Activity);
  }

  @Override
  public void inject(ExclusiveV2Activity exclusiveV2Activity) {
    injectExclusiveV2Activity(exclusiveV2Activity);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    injectCollectionActivity(collectionActivity);
  }

  @Override
  public void inject(TrendingNowActivity trendingNowActivity) {
    injectTrendingNowActivity(trendingNowActivity);
  }

  /**
   * Built on FilterRepository. Among the use cases here, only this one and FilterUseCase take the
   * filter repository; the rest take ProductRepository.
   */
  private FilterCategoryUseCase getFilterCategoryUseCase() {
    return FilterCategoryUseCase_Factory.newFilterCategoryUseCase(getFilterRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoryDetailUseCase getCategoryDetailUseCase() {
    return CategoryDetailUseCase_Factory.newCategoryDetailUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductCategoryDetailPresenter getProductCategoryDetailPresenter() {
    // The constructor takes the filter-category and category-detail use cases, and the like use
    // case is added afterwards. Traced, one call builds one FilterDataRepository and two
    // ProductDataRepository instances.
    return injectProductCategoryDetailPresenter(ProductCategoryDetailPresenter_Factory.newProductCategoryDetailPresenter(getFilterCategoryUseCase(), getCategoryDetailUseCase()));
  }

  private FilterRepository getFilterRepository() {
    // Wraps a newly built FilterDataRepository through the module. A null from
    // provideFilterRepository stops injection with a NullPointerException before any use case
    // exists.
    return Preconditions.checkNotNull(
        productFilterModule.provideFilterRepository(getFilterDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private FilterDataRepository getFilterDataRepository() {
    // Each call builds a new instance from the application context, and nothing else reuses it.
    return new FilterDataRepository(Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductRepository getProductRepository() {
    // Works like the filter repository path but goes through provideProductRepository, with the
    // same null rejection.
    return Preconditions.checkNotNull(
        productFilterModule.provideProductRepository(getProductDataRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProductDataRepository getProductDataRepository() {
    return new ProductDataRepository(Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs after the constructor, so the like use case is not available while the presenter's
   * constructor runs.
   */
  private ProductCategoryDetailPresenter injectProductCategoryDetailPresenter(ProductCategoryDetailPresenter instance) {
    ProductCategoryDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private CategoryDetailJAVAActivity injectCategoryDetailJAVAActivity(CategoryDetailJAVAActivity instance) {
    CategoryDetailJAVAActivity_MembersInjector.injectPresenter(instance, getProductCategoryDetailPresenter());
    return instance;
  }

  private FilterUseCase getFilterUseCase() {
    return FilterUseCase_Factory.newFilterUseCase(getFilterRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExclusiveDetailUseCase getExclusiveDetailUseCase() {
    return ExclusiveDetailUseCase_Factory.newExclusiveDetailUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductExclusivePresenter getProductExclusivePresenter() {
    return injectProductExclusivePresenter(ProductExclusivePresenter_Factory.newProductExclusivePresenter(getFilterUseCase(), getExclusiveDetailUseCase()));
  }

  private ProductExclusivePresenter injectProductExclusivePresenter(ProductExclusivePresenter instance) {
    ProductExclusivePresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  /**
   * This activity and ExclusiveV2Activity both get a ProductExclusivePresenter built from
   * FilterUseCase and ExclusiveDetailUseCase. Each call builds its own presenter, so the two
   * screens share no presenter state.
   */
  private NewArrivalV2Activity injectNewArrivalV2Activity(NewArrivalV2Activity instance) {
    NewArrivalV2Activity_MembersInjector.injectPresenter(instance, getProductExclusivePresenter());
    return instance;
  }

  private ExclusiveV2Activity injectExclusiveV2Activity(ExclusiveV2Activity instance) {
    ExclusiveV2Activity_MembersInjector.injectPresenter(instance, getProductExclusivePresenter());
    return instance;
  }

  private BannerCollectionUseCase getBannerCollectionUseCase() {
    return BannerCollectionUseCase_Factory.newBannerCollectionUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by four presenters here. Each use builds its own ProductDataRepository, so liking from
   * different screens goes through separate repository objects.
   */
  private LikeProductUseCase getLikeProductUseCase() {
    return LikeProductUseCase_Factory.newLikeProductUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private CollectionPresenter getCollectionPresenter() {
    // The factory takes no arguments, so all three use cases arrive only through member injection
    // and none of them is set while the constructor runs. Traced, the banner and like use cases
    // each build a ProductDataRepository and the filter use case builds a FilterDataRepository,
    // which makes three repositories per call.
    return injectCollectionPresenter(CollectionPresenter_Factory.newCollectionPresenter());
  }

  private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance) {
    CollectionPresenter_MembersInjector.injectBannerCollectionUseCase(instance, getBannerCollectionUseCase());
    CollectionPresenter_MembersInjector.injectFilterUseCase(instance, getFilterUseCase());
    CollectionPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
    CollectionActivity_MembersInjector.injectCollectionPresenter(instance, getCollectionPresenter());
    return instance;
  }

  private TrendingNowUseCase getTrendingNowUseCase() {
    return TrendingNowUseCase_Factory.newTrendingNowUseCase(getProductRepository(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private TrendingNowPresenter getTrendingNowPresenter() {
    // Built empty and filled afterwards, like the collection presenter. The filter use case rests
    // on FilterRepository, while the trending and like use cases rest on ProductRepository.
    return injectTrendingNowPresenter(TrendingNowPresenter_Factory.newTrendingNowPresenter());
  }

  private TrendingNowPresenter injectTrendingNowPresenter(TrendingNowPresenter instance) {
    TrendingNowPresenter_MembersInjector.injectFilterUseCase(instance, getFilterUseCase());
    TrendingNowPresenter_MembersInjector.injectTrendingNowUseCase(instance, getTrendingNowUseCase());
    TrendingNowPresenter_MembersInjector.injectLikeProductUseCase(instance, getLikeProductUseCase());
    return instance;
  }

  private TrendingNowActivity injectTrendingNowActivity(TrendingNowActivity instance) {
    TrendingNowActivity_MembersInjector.injectTrendingNowPresenter(instance, getTrendingNowPresenter());
    return instance;
  }

  /**
   * Collects the application component, which is required, and the filter module, which is
   * optional. Setters reject null at once and return the builder for chaining.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ProductFilterModule productFilterModule;

    private Builder() {
    }

    public ProductFilterComponent build() {
      if (productFilterModule == null) {
        // The default is stored on the Builder itself, so a second build from the same Builder
        // reuses that same module instance.
        this.productFilterModule = new ProductFilterModule();
      }
      // Unlike the module, the application component has no default. Leaving it unset throws
      // IllegalStateException even after the module has been defaulted above.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductFilterComponent(this);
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

    public Builder productFilterModule(ProductFilterModule productFilterModule) {
      // Replaces the default module. A null is rejected here with a NullPointerException rather
      // than being replaced by a default in build.
      this.productFilterModule = Preconditions.checkNotNull(productFilterModule);
      return this;
    }

    /**
     * @deprecated {@link CategoryModule} is not used by this component. There is no need to explicitly set it with the builder
     */
    @Deprecated
    public Builder categoryModule(CategoryModule categoryModule) {
      // Null-checked and then dropped like the ActivityModule argument; the category module plays
      // no part in any graph built here.
      Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required before build; without it build throws IllegalStateException naming
      // ApplicationComponent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
