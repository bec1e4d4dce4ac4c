/*
 * Declares a @PerActivity Dagger component that injects SearchActivity using ProductDataModule and
 * SearchModule on top of ApplicationComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule;
import com.dalvitro.dalvitro.view.activity.SearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ProductDataModule.class, SearchModule.class})
public interface SearchActivityComponent {

    void inject(SearchActivity searchActivity);

}
