/*
 * Sets the LikeProductUseCase field of an already built ProductCategoryDetailPresenter. It does
 * this either from its stored Provider through injectMembers, or directly through the static
 * injectLikeProductUseCase, which the factory also calls.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryDetailPresenter_MembersInjector
        implements MembersInjector<ProductCategoryDetailPresenter> {
    private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

    public ProductCategoryDetailPresenter_MembersInjector(
            Provider<LikeProductUseCase> likeProductUseCaseProvider) {
        this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    }

    public static MembersInjector<ProductCategoryDetailPresenter> create(
            Provider<LikeProductUseCase> likeProductUseCaseProvider) {
        return new ProductCategoryDetailPresenter_MembersInjector(likeProductUseCaseProvider);
    }

    /**
     * Takes a fresh value from the provider on every call.
     */
    @Override
    public void injectMembers(ProductCategoryDetailPresenter instance) {
        injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    }

    public static void injectLikeProductUseCase(
            ProductCategoryDetailPresenter instance, LikeProductUseCase likeProductUseCase) {
        // This is a plain field write, so it needs package access to the presenter's field, and it
        // replaces any value set before.
        instance.likeProductUseCase = likeProductUseCase;
    }
}
