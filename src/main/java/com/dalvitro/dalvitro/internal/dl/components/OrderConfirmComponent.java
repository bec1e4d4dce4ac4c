/*
 * Declares a @PerActivity Dagger component for OrderConfirmActivity with ActivityModule and
 * OrderModule on top of ApplicationComponent, the same modules OrderDetailComponent uses.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules ={ ActivityModule.class, OrderModule.class})
public interface OrderConfirmComponent {

    void inject(OrderConfirmActivity orderConfirmActivity);
}
