/*
 * Assembles the search screen: a SearchPresenter is created without constructor arguments, given a
 * hot-search use case and a search use case, and then placed into SearchActivity. Each use case
 * sits on its own repository chain, which starts from the application context and passes through a
 * SearchModule provide method. The executor and post-execution thread for both use cases also come
 * from the application component. The Builder supplies a default SearchModule but requires an
 * ApplicationComponent, and no object is cached, so every inject call yields a new presenter, two
 * use cases and two repositories.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule;
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule_ProvideHotSearchRepositoryFactory;
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule_ProvideSearchRepositoryFactory;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.SearchPresenter;
import com.dalvitro.dalvitro.view.presenter.SearchPresenter_Factory;
import com.dalvitro.dalvitro.view.presenter.SearchPresenter_MembersInjector;
import com.dalvitro.data.repository.HotSearchDataRepository;
import com.dalvitro.data.repository.SearchDataRepository;
import com.garrivan.domain.interactor.HotSearchUseCase;
import com.garrivan.domain.interactor.HotSearchUseCase_Factory;
import com.garrivan.domain.interactor.SearchUseCase;
import com.garrivan.domain.interactor.SearchUseCase_Factory;
import com.garrivan.domain.repository.HotSearchRepository;
import com.garrivan.domain.repository.SearchRepository;

import dagger.internal.Preconditions;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  /**
   * Holds either the caller's module or the default created in build, so it is non-null once
   * construction finishes.
   */
  private SearchModule searchModule;

  private ApplicationComponent applicationComponent;

  private DaggerSearchActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new hot-search data repository per call from the application context; a null context
   * throws NullPointerException.
   */
  private HotSearchDataRepository getHotSearchDataRepository() {
    return new HotSearchDataRepository(Preconditions.checkNotNull(applicationComponent.context(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The SearchModule maps the concrete repository to the HotSearchRepository type; a null return
   * throws NullPointerException here rather than later inside the use case.
   */
  private HotSearchRepository getHotSearchRepository() {
    return Preconditions.checkNotNull(SearchModule_ProvideHotSearchRepositoryFactory.proxyProvideHotSearchRepository(searchModule, getHotSearchDataRepository()),
  "Cannot return null from a non-@Nullable @Provides method");
  }

  private HotSearchUseCase getHotSearchUseCase() {
    return HotSearchUseCase_Factory.newHotSearchUseCase(getHotSearchRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Follows the same pattern as the hot-search repository, but creates a separate instance on each
   * call.
   */
  private SearchDataRepository getSearchDataRepository() {
    return new SearchDataRepository(Preconditions.checkNotNull(applicationComponent.context(),
  "Cannot return null from a non-@Nullable component method"));
  }

  private SearchRepository getSearchRepository() {
    return Preconditions.checkNotNull(SearchModule_ProvideSearchRepositoryFactory.proxyProvideSearchRepository(searchModule, getSearchDataRepository()),
  "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The repository is built first, then the executor and post-execution thread are read and
   * null-checked, matching the hot-search use case.
   */
  private SearchUseCase getSearchUseCase() {
    return SearchUseCase_Factory.newSearchUseCase(getSearchRepository(), Preconditions.checkNotNull(applicationComponent.threadExecutor(),
  "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(),
  "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory returns a presenter with no use cases yet; they arrive only through
   * injectSearchPresenter, which runs before the presenter is returned.
   */
  private SearchPresenter getSearchPresenter() {
    return injectSearchPresenter(SearchPresenter_Factory.newSearchPresenter());
  }

  private void initialize(final Builder builder) {
    this.searchModule = builder.searchModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * Sets the hot-search use case before the search use case, and each call builds both from
   * scratch.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectHotSearchUseCase(instance, getHotSearchUseCase());
    SearchPresenter_MembersInjector.injectSearchUseCase(instance, getSearchUseCase());
    return instance;
  }

  /**
   * The activity receives a fully injected presenter; this component sets nothing else on
   * SearchActivity.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectSearchPresenter(instance, getSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing SearchModule is replaced with a default instance, whereas a missing
     * ApplicationComponent throws IllegalStateException.
     */
    public SearchActivityComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used by this component.
     */
    @Deprecated
    public Builder productDataModule(ProductDataModule productDataModule) {
      // A null argument still throws NullPointerException, even though the module is then dropped
      // and build never sees it.
      Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
