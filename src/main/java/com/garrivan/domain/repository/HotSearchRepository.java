/*
 * Declares one call that returns the hot-search terms as a plain string list in a BaseResponse.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HotSearchRepository {
    Observable<BaseResponse<List<String>>> hotSearch();
}
