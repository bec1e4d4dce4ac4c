package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * 自定义Observer
 */

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    @Override
    public void onNext(BaseResponse<T> response) {
        // Only the result field reaches the hook. The rest of the response is not read here.
        onHandleSuccess(response.result);
    }

    @Override
    public void onError(Throwable e) {

        // A server's refusal (ApiException) goes to handleServerError; every other error, such as
        // a timeout, an unknown host, a refused connection or a parse failure, to onNetWorkError.
        if (e instanceof ApiException) {
            handleServerError((ApiException) e);
        } else {
            onNetWorkError(e);
        }
    }

    /**
     * 自定义处理服务器返回错误、在BaseObserver中本身不处理
     */
    protected void handleServerError(ApiException e) {
    }

    /**
     * 网络异常统一处理、在BaseObserver中本身不处理
     */
    protected void onNetWorkError(Throwable t) {
    }

    /**
     * Receives the result field exactly as the response carried it.
     */
    protected abstract void onHandleSuccess(T t);

    @Override
    public void onComplete() {
    }

}
