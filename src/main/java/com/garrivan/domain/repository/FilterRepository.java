/*
 * Declares two ways to get a FilterEntity in a BaseResponse: from a free-form filter string, or
 * from a category id passed as a String.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface FilterRepository {
    Observable<BaseResponse<FilterEntity>> filter(String filter);

    Observable<BaseResponse<FilterEntity>> filterByCategoryId(String categoryId);
}
