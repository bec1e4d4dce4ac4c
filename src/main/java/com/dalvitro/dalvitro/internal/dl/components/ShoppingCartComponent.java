/*
 * Declares a @PerActivity Dagger component that uses ActivityModule and ShoppingCartActivityModule
 * on top of ApplicationComponent to inject the shopping cart activity and its fragment.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ShoppingCartActivityModule.class})
public interface ShoppingCartComponent {

    void inject(ShoppingCartActivity shoppingCartActivity);

    void inject(ShoppingCartFragment shoppingCartFragment);
}
