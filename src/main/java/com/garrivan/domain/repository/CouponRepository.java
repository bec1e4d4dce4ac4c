/*
 * Declares one argument-free call that returns an ArrayList of UseCouponEntity inside a
 * BaseResponse through an RxJava Observable.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.UseCouponEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CouponRepository {
    Observable<BaseResponse<ArrayList<UseCouponEntity>>> allUseCoupon();
}
