/*
 * Declares one call, with no paging arguments, that emits a BaseResponse holding a CategoryEntity
 * list.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface CategoryRepository {
    Observable<BaseResponse<List<CategoryEntity>>> allCategory();
}
