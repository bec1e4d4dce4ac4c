/*
 * Declares a @PerActivity Dagger component that injects PickDetailActivity from ProductDataModule
 * and ApplicationComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ProductDataModule.class)
public interface PickDetailComponent {

    void inject(PickDetailActivity productActivity);
}
