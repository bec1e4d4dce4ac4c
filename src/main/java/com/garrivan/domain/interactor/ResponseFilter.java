package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Unwraps result from a response; a response with success false becomes an ApiException carrying
 * the server's code and message.
 */
public class ResponseFilter<T> implements Function<BaseResponse<? extends T>, T> {

    @Override
    public T apply(BaseResponse<? extends T> response) {
        if (!response.success) {
            throw new ApiException(response.code, response.result == null ? null : response.result.toString());
        }
        return response.result;
    }
}
