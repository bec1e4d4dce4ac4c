package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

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
     * Timeouts and unresolved hosts count as network errors, and ApiException as a server error.
     * Any other Throwable is passed to onNetWorkError so subscribers still learn of the failure.
     */
    @Override public void onError(Throwable exception) {
        if (exception instanceof SocketTimeoutException || exception instanceof UnknownHostException) {
            onNetWorkError(exception);
        } else if (exception instanceof ApiException) {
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
