/*
 * Declares one argument-free call that emits a BaseResponse holding a CollectionEntity list
 * through an RxJava Observable.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionRepository {
    Observable<BaseResponse<List<CollectionEntity>>> collections();
}
