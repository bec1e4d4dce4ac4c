/*
 * Declares a banner source as an RxJava Observable emitting a BaseResponse that wraps a
 * BannerEntity list.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface BannerRepository {
    Observable<BaseResponse<List<BannerEntity>>> banners();
}
