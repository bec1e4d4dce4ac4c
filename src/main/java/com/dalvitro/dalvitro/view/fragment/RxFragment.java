package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.BaseApplication;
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
 * @类描述 RxJav2通用的执行工具
 */

public class RxFragment<T> extends BaseFragment {
    /**
     * Holds every subscription started here and is disposed in onDestroy. Anything added after
     * disposal is disposed right away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Executes the given observable on the worker thread, unwrapping each response.
     *
     * @param observer {@link DisposableObserver} which will be listening to the observable.
     */
    public void execute(DisposableObserver<T> observer, Observable<BaseResponse<T>> observable) {
        Preconditions.checkNotNull(observable);
        Preconditions.checkNotNull(observer);
        // Responses are unwrapped by ResponseFilter, the work runs on the app's thread executor,
        // and results arrive on the post-execution scheduler. Call this only while attached,
        // because getActivity() is dereferenced without a check.
        final DisposableObserver<T> tObserver = observable
                        .map(new ResponseFilter<T>())
                        .subscribeOn(
                                Schedulers.from(((BaseApplication) getActivity().getApplication())
                                        .getApplicationComponent().threadExecutor()))
                        .observeOn(((BaseApplication) getActivity().getApplication()).getApplicationComponent().
                                postExecutionThread
                                        ().getScheduler())
                        .subscribeWith(observer);
        addDisposable(tObserver);
    }

    /**
     * Executes the given observable on the worker thread; does nothing without an activity.
     *
     * @param observer {@link BaseObserver} which will be listening to the observable.
     */
    public void execute(BaseObserver<T> observer, Observable<BaseResponse<T>> observable) {
        Preconditions.checkNotNull(observable);
        Preconditions.checkNotNull(observer);
        // Without an activity nothing is subscribed, and the observer is never called.
        if (getActivity() == null) return;
        // No ResponseFilter here, so the observer handles the whole BaseResponse.
        Disposable tObserver =
                observable
                        .subscribeOn(
                                Schedulers.from(((BaseApplication) getActivity().getApplication())
                                        .getApplicationComponent().threadExecutor()))
                        .observeOn(((BaseApplication) getActivity().getApplication()).getApplicationComponent().
                                postExecutionThread
                                        ().getScheduler())
                        .subscribeWith(observer);
        addDisposable(tObserver);
    }


    /**
     * Dispose from current {@link CompositeDisposable}.
     */
    public void dispose() {
        // Disposing twice is avoided by this check.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Adds a disposable to the current {@link CompositeDisposable}.
     */
    private void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(disposables);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All pending subscriptions end with the fragment.
        dispose();
    }
}
