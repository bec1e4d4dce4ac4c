package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

import javax.inject.Inject;

/**
 * Injection target of ProductDetailComponent: its members injector sets the presenter.
 */
public class ProductDetailFragment extends BaseFragment {

    @Inject
    ProductDetailPresenter productDetailPresenter;
}
