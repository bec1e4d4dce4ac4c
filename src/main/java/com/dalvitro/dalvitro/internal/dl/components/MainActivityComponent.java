/*
 * Declares a @PerActivity Dagger component that combines ApplicationComponent with six modules
 * (product data, shopping cart, activity, category, shop fragment and me fragment) to field-inject
 * five fragment types. Any binding a fragment asks for must come from one of these modules or from
 * what ApplicationComponent exposes.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ProductDataModule.class, ShoppingCartActivityModule.class, ActivityModule.class, CategoryModule.class, ShopFragmentModule.class, MeFragmentModule.class})
public interface MainActivityComponent {

    // Only this overload marks its argument @NotNull; the others carry no nullability annotation.
    void inject(@NotNull MeFragment meFragment);

    void inject(ShopFragment shopFragment);

    // HomeFragment and ProductListFragment are also injected by ProductDetailComponent, so their
    // dependencies must be available from both graphs.
    void inject(HomeFragment homeFragment);

    void inject(ProductListFragment productListFragment);

    void inject(CategoryFragment categoryFragment);
}
