/*
 * Declares a @PerActivity Dagger component that uses ProductDataModule and ActivityModule on top
 * of ApplicationComponent to inject three product activities and three fragments.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ProductDetailActivity;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.ProductDetailFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ProductDataModule.class, ActivityModule.class})
public interface ProductDetailComponent {

    void inject(ProductDetailActivity detailActivity);

    void inject(ProductActivity productActivity);

    void inject(MoreLikeActivty moreLikeActivty);

    // MainActivityComponent injects this fragment too, so the fragment's dependencies must resolve
    // here without the cart, category, shop or me modules.
    void inject(HomeFragment homeFragment);

    void inject(ProductDetailFragment productDetailFragment);

    // Also injected by MainActivityComponent; the same binding rule applies.
    void inject(ProductListFragment productListFragment);
}
