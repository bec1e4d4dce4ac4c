/*
 * Activity-scoped graph that injects BestCrazyPriceActivity, taking its own bindings from
 * ProductDataModule and the context and executors from ApplicationComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ProductDataModule.class)
public interface BestCrazyComponent {
    void inject(BestCrazyPriceActivity bestCrazyPriceActivity);
}
