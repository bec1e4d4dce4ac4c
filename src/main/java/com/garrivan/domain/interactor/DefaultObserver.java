package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer whose callbacks do nothing unless overridden; onError sorts failures into network and
 * server errors.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override public void onNext(T t) {
        // no-op by default.
    }

    @Override public void onComplete() {
        // no-op by default.
    }

    /**
     * ApiException counts as a server error. Every other Throwable, timeouts and unresolved hosts
     * included, goes to onNetWorkError so subscribers still learn of the failure.
     */
    @Override public void onError(Throwable exception) {
        if (exception instanceof ApiException) {
            handleServerError((ApiException) exception);
        } else {
            onNetWorkError(exception);
        }
    }

    protected void onNetWorkError(Throwable e) {
        // no-op by default.
    }

    protected void handleServerError(ApiException apiException) {
        // no-op by default.

    }
}
