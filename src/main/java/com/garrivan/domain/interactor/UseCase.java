package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every use case: builds an Observable from Params, runs it on the thread executor and
 * delivers results on the post-execution thread. Subscriptions are kept until dispose().
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;

    UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Observable of unwrapped results, used by {@link #execute}.
     */
    abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Observable of whole responses, used by {@link #executeCanEmitNull}; a use case that offers
     * it overrides this.
     */
    Observable<BaseResponse<T>> buildUseCaseObservableCanEmitNull(Params params) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no response observable");
    }

    public void execute(DisposableObserver<T> observer, Params params) {
        Preconditions.checkNotNull(observer);
        addDisposable(schedule(buildUseCaseObservable(params)).subscribeWith(observer));
    }

    public void executeCanEmitNull(DisposableObserver<BaseResponse<T>> observer, Params params) {
        Preconditions.checkNotNull(observer);
        addDisposable(schedule(buildUseCaseObservableCanEmitNull(params)).subscribeWith(observer));
    }

    /**
     * Disposes every subscription made so far. The use case can be executed again afterwards.
     */
    public void dispose() {
        disposables.clear();
    }

    private <R> Observable<R> schedule(Observable<R> observable) {
        Preconditions.checkNotNull(observable);
        return observable.subscribeOn(Schedulers.from(threadExecutor))
                         .observeOn(postExecutionThread.getScheduler());
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
