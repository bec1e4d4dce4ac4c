/*
 * Builds ProductCategoryDetailPresenter instances as a Dagger Factory that holds one Provider per
 * dependency. On each get() it pulls a FilterCategoryUseCase and a CategoryDetailUseCase for the
 * constructor, then sets the LikeProductUseCase field through
 * ProductCategoryDetailPresenter_MembersInjector. Because construction comes before field
 * injection, the like use case is still unset while the presenter's constructor runs. The static
 * create wraps three providers in a new factory. newProductCategoryDetailPresenter calls the
 * constructor alone and leaves the field for the caller to inject.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoryDetailPresenter_Factory
        implements Factory<ProductCategoryDetailPresenter> {
    private final Provider<FilterCategoryUseCase> filterUseCaseProvider;

    private final Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider;

    private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

    public ProductCategoryDetailPresenter_Factory(
            Provider<FilterCategoryUseCase> filterUseCaseProvider,
            Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider,
            Provider<LikeProductUseCase> likeProductUseCaseProvider) {
        this.filterUseCaseProvider = filterUseCaseProvider;
        this.categoryDetailUseCaseProvider = categoryDetailUseCaseProvider;
        this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    }

    /**
     * Each call asks every provider again, so whether presenters share use case objects depends on
     * how those providers are scoped.
     */
    @Override
    public ProductCategoryDetailPresenter get() {
        ProductCategoryDetailPresenter instance = new ProductCategoryDetailPresenter(filterUseCaseProvider.get(), categoryDetailUseCaseProvider.get());
        ProductCategoryDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
        return instance;
    }

    public static Factory<ProductCategoryDetailPresenter> create(
            Provider<FilterCategoryUseCase> filterUseCaseProvider,
            Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider,
            Provider<LikeProductUseCase> likeProductUseCaseProvider) {
        return new ProductCategoryDetailPresenter_Factory(filterUseCaseProvider, categoryDetailUseCaseProvider, likeProductUseCaseProvider);
    }

    /**
     * Proxies {@link ProductCategoryDetailPresenter#ProductCategoryDetailPresenter(FilterCategoryUseCase, CategoryDetailUseCase)}
     */
    public static ProductCategoryDetailPresenter newProductCategoryDetailPresenter(
            FilterCategoryUseCase fcuc, CategoryDetailUseCase cduc) {
        return new ProductCategoryDetailPresenter(fcuc, cduc);
    }
}
