/*
 * Declares a @PerActivity Dagger component that serves six product-list activities from
 * ProductDataModule alone on top of ApplicationComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SmilarActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ProductDataModule.class)
public interface ProductListComponent {
    /**
     * Each activity has its own overload, because Dagger injects by the declared parameter type,
     * so a new list activity needs its own inject method here.
     */
    void inject(@NotNull NewArrivalActivity activity);

    void inject(EarlyBirdActivity activity);

    void inject(@NotNull BrowHistoryActivity activity);

    void inject(WishListActivity activity);

    void inject(@NotNull SearchResultActivity activity);

    void inject(SmilarActivity activity);
}
