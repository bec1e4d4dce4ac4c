/*
 * Activity-scoped graph that injects CreditListFragment and CouponsFragment, drawing the context
 * and API from ApplicationComponent while listing CreditAndCouponModule as its module.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule;
import com.dalvitro.dalvitro.view.fragment.CouponsFragment;
import com.dalvitro.dalvitro.view.fragment.CreditListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {CreditAndCouponModule.class})
public interface CreditAndCouponComponent {
    void inject(CreditListFragment creditListFragment);
    void inject(CouponsFragment couponsFragment);
}
