/*
 * Declares one argument-free call that returns a string result inside a BaseResponse.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface UserUnpaidRepository {
    Observable<BaseResponse<String>> user();
}
