/*
 * Exposes two data-layer repositories under their domain interfaces, CouponDataRepository as
 * CouponRepository and CreditDataHistoryRepository as CreditHistoryRepository. Each provider
 * returns its argument unchanged and carries no scope annotation, so Dagger calls it per request.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CouponDataRepository;
import com.dalvitro.data.repository.CreditDataHistoryRepository;
import com.garrivan.domain.repository.CouponRepository;
import com.garrivan.domain.repository.CreditHistoryRepository;

import dagger.Provides;

@dagger.Module
public class CreditAndCouponModule {


    @Provides
    public CouponRepository provideCouponRepository(
            final CouponDataRepository couponDataRepository) {
        return couponDataRepository;
    }

    @Provides
    public CreditHistoryRepository provideCreditRepository(final CreditDataHistoryRepository creditDataRepository) {
        return creditDataRepository;
    }

}
