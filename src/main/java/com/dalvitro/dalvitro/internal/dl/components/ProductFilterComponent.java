/*
 * Declares a @PerActivity Dagger component that combines ActivityModule, ProductFilterModule and
 * CategoryModule with ApplicationComponent and field-injects five listing activities. Any binding
 * these activities need must come from those modules or from what ApplicationComponent exposes.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ProductFilterModule.class, CategoryModule.class})
public interface ProductFilterComponent {

    void inject(NewArrivalV2Activity newArrivalV2Activity);

    // Two overloads mark their argument @NotNull while the other three do not.
    void inject(@NotNull TrendingNowActivity trendingNowActivity);

    void inject(@NotNull CollectionActivity collectionActivity);

    void inject(ExclusiveV2Activity exclusiveV2Activity);

    // Adding a new activity here requires that all of its injected fields resolve from the three
    // modules or from ApplicationComponent.
    void inject(CategoryDetailJAVAActivity categoryDetailJAVAActivity);
}
