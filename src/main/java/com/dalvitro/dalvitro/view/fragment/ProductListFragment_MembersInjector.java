/*
 * Sets the presenter field of ProductListFragment from a Provider. injectMembers asks the provider
 * for a presenter on each call and assigns it straight to the package-private field.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector
        implements MembersInjector<ProductListFragment> {
    private final Provider<ProductListPresenter> productListPresenterProvider;

    public ProductListFragment_MembersInjector(
            Provider<ProductListPresenter> productListPresenterProvider) {
        this.productListPresenterProvider = productListPresenterProvider;
    }

    public static MembersInjector<ProductListFragment> create(
            Provider<ProductListPresenter> productListPresenterProvider) {
        return new ProductListFragment_MembersInjector(productListPresenterProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        // Each call fetches from the provider again, so whether fragments share a presenter
        // depends on how the provider is scoped.
        injectProductListPresenter(instance, productListPresenterProvider.get());
    }

    /**
     * Static, so a caller that already holds a presenter can assign it without a Provider.
     */
    public static void injectProductListPresenter(ProductListFragment instance,
                                                  ProductListPresenter productListPresenter) {
        instance.productListPresenter = productListPresenter;
    }
}
