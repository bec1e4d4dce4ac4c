/*
 * Declares a @PerActivity Dagger component for OrderDetailActivity with ActivityModule and
 * OrderModule on top of ApplicationComponent, mirroring OrderConfirmComponent.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules ={ ActivityModule.class, OrderModule.class})
public interface OrderDetailComponent {

    void inject(OrderDetailActivity orderDetailActivity);
}
