/*
 * Declares fetching FeedsEntity data for a token string, wrapped in a BaseResponse and delivered
 * as an Observable.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface UserRepository {
    Observable<BaseResponse<FeedsEntity>>  user(String token);
}
