/*
 * Every request is subscribed with the given observer, and the resulting Disposable goes into one
 * CompositeDisposable owned by the activity. All open requests therefore end together when
 * onDestroy calls dispose. Work runs on the application component's thread executor, and results
 * come back on its post-execution scheduler.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.ResponseFilter;
import com.garrivan.domain.module.BaseResponse;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity twin of RxFragment: runs requests on the app's thread executor, delivers them on the
 * post-execution scheduler and disposes them in onDestroy.
 */
public class RxActivity<T> extends BaseActivity {
    /**
     * Once a CompositeDisposable is disposed, anything added to it later is disposed at once. An
     * execute call after onDestroy therefore cancels its request immediately.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Responses are unwrapped by ResponseFilter before they reach the observer.
     */
    public void execute(DisposableObserver<T> observer, Observable<BaseResponse<T>> observable) {
        // A null argument fails with NullPointerException before any subscription is made.
        Preconditions.checkNotNull(observable);
        Preconditions.checkNotNull(observer);
        // subscribeWith returns the same observer, which is itself a Disposable, so it can be
        // tracked directly.
        final DisposableObserver<T> tObserver =
                observable
                        .map(new ResponseFilter<T>())
                        .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor()))
                        .observeOn(getApplicationComponent().postExecutionThread().getScheduler())
                        .subscribeWith(observer);
        addDisposable(tObserver);
    }

    /**
     * The observer handles the whole BaseResponse.
     */
    public void execute(BaseObserver<T> observer, Observable<BaseResponse<T>> observable) {
        Preconditions.checkNotNull(observable);
        Preconditions.checkNotNull(observer);
        Disposable tObserver =
                observable
                        .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor()))
                        .observeOn(getApplicationComponent().postExecutionThread().getScheduler())
                        .subscribeWith(observer);
        addDisposable(tObserver);
    }

    public void dispose() {
        // Repeated calls do nothing further. A disposed composite cannot be reused for this
        // activity.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    protected void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops observeOn from delivering results to a destroyed activity.
        dispose();
    }
}
