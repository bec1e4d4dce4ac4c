/*
 * Supplies the coupons a user can apply by forwarding to AppApi and returning its Observable
 * directly. The AppApi is obtained once in the constructor and kept for later calls.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.UseCouponEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CouponRepository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CouponDataRepository implements CouponRepository {

    private final AppApi appApi ;

    @Inject
    public CouponDataRepository(Context context) {
        // This is the only place the AppApi is set, and the field is final, so it cannot be
        // swapped after construction.
        appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<ArrayList<UseCouponEntity>>> allUseCoupon() {
        // The domain-level allUseCoupon maps onto the allCoupon endpoint, and the result arrives
        // as an ArrayList, not a plain List.
        return appApi.allCoupon();
    }
}
