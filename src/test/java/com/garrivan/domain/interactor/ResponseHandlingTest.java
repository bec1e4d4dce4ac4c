/*
 * Runs UseCase with an executor that runs each command at once and the trampoline scheduler, so
 * every test can assert right after the call. Two paths are checked: execute maps each envelope
 * through ResponseFilter before a DefaultObserver sees it, while executeCanEmitNull hands the
 * envelope stream unchanged to a BaseObserver, which unwraps the result itself. On both paths,
 * recorder subclasses note which of the success, server-error and network-error hooks fired. A
 * last test checks that dispose cuts off a pending delivery and leaves the same use case able to
 * run again.
 */
package com.garrivan.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * How a success envelope, a failure envelope and a network error reach the observers, through
 * UseCase.execute (ResponseFilter) and UseCase.executeCanEmitNull (BaseObserver).
 */
public class ResponseHandlingTest {

    /**
     * Builds the server's response wrapper by hand; success decides whether the filter passes
     * result on or turns code and result into an ApiException.
     */
    private static BaseResponse<String> envelope(boolean success, int code, String result) {
        BaseResponse<String> response = new BaseResponse<>();
        response.success = success;
        response.code = code;
        response.result = result;
        return response;
    }

    /** Runs on the calling thread so results arrive before execute returns. */
    private static class StringUseCase extends UseCase<String, Observable<BaseResponse<String>>> {
        /**
         * The executor runs each command inline and trampoline runs observer callbacks on the
         * current thread, so a source without a delay delivers before execute returns.
         */
        StringUseCase() {
            super(new ThreadExecutor() {
                @Override public void execute(Runnable command) {
                    command.run();
                }
            }, new PostExecutionThread() {
                @Override public io.reactivex.Scheduler getScheduler() {
                    return Schedulers.trampoline();
                }
            });
        }

        @Override Observable<String> buildUseCaseObservable(Observable<BaseResponse<String>> source) {
            // ResponseFilter is the only step between the envelope and the observer on the execute
            // path.
            return source.map(new ResponseFilter<String>());
        }

        @Override Observable<BaseResponse<String>> buildUseCaseObservableCanEmitNull(Observable<BaseResponse<String>> source) {
            // No filtering here, so the BaseObserver receives whole envelopes.
            return source;
        }
    }

    /** Records which hook was called and with what. */
    private static class Recorder extends DefaultObserver<String> {
        /**
         * Each field stays null unless its hook ran, and the assertNull checks rely on that.
         */
        String value;
        ApiException serverError;
        Throwable networkError;

        @Override public void onNext(String s) { value = s; }
        @Override protected void handleServerError(ApiException e) { serverError = e; }
        @Override protected void onNetWorkError(Throwable e) { networkError = e; }
    }

    private static class BaseRecorder extends BaseObserver<String> {
        String value;
        ApiException serverError;
        Throwable networkError;

        @Override protected void onHandleSuccess(String s) { value = s; }
        @Override protected void handleServerError(ApiException e) { serverError = e; }
        @Override protected void onNetWorkError(Throwable e) { networkError = e; }
    }

    @Test
    public void filteredSuccessDeliversTheResult() {
        Recorder r = new Recorder();
        new StringUseCase().execute(r, Observable.just(envelope(true, 200, "ok")));
        assertEquals("ok", r.value);
        assertNull(r.serverError);
    }

    @Test
    public void filteredFailureBecomesServerErrorWithTheServersMessage() {
        Recorder r = new Recorder();
        new StringUseCase().execute(r, Observable.just(envelope(false, 400, "Out of stock")));
        // A failure envelope produces no onNext at all.
        assertNull(r.value);
        assertEquals(400, r.serverError.code);
        assertEquals("Out of stock", r.serverError.result);
    }

    @Test
    public void filteredNetworkErrorGoesToNetworkHook() {
        Recorder r = new Recorder();
        // The error skips the filter's mapping; a timeout goes to onNetWorkError, not to
        // handleServerError.
        new StringUseCase().execute(r, Observable.<BaseResponse<String>>error(new SocketTimeoutException()));
        assertEquals(SocketTimeoutException.class, r.networkError.getClass());
        assertNull(r.serverError);
    }

    @Test
    public void baseObserverGetsSuccessResult() {
        BaseRecorder r = new BaseRecorder();
        new StringUseCase().executeCanEmitNull(r, Observable.just(envelope(true, 200, "done")));
        assertEquals("done", r.value);
    }

    @Test
    public void baseObserverGetsServerErrorAndNetworkError() {
        // The converter turns a failure envelope into ApiException before any observer sees it.
        BaseRecorder server = new BaseRecorder();
        new StringUseCase().executeCanEmitNull(server,
                Observable.<BaseResponse<String>>error(new ApiException(500, "Try later")));
        // The ApiException's result field holds the message passed as its second argument.
        assertEquals("Try later", server.serverError.result);
        assertNull(server.value);

        BaseRecorder network = new BaseRecorder();
        new StringUseCase().executeCanEmitNull(network,
                Observable.<BaseResponse<String>>error(new SocketTimeoutException()));
        assertEquals(SocketTimeoutException.class, network.networkError.getClass());
    }

    @Test
    public void anyOtherErrorReachesTheNetworkHookToo() {
        // A refused connection is neither a timeout nor a server answer; the screen still has to
        // learn of it, or its loading indicator stays.
        Recorder filtered = new Recorder();
        new StringUseCase().execute(filtered, Observable.<BaseResponse<String>>error(new ConnectException()));
        assertEquals(ConnectException.class, filtered.networkError.getClass());

        BaseRecorder base = new BaseRecorder();
        new StringUseCase().executeCanEmitNull(base, Observable.<BaseResponse<String>>error(new ConnectException()));
        assertEquals(ConnectException.class, base.networkError.getClass());
    }

    @Test
    public void disposeStopsDeliveryAndTheUseCaseRunsAgainAfterwards() {
        StringUseCase useCase = new StringUseCase();
        Recorder late = new Recorder();
        // The hour-long delay keeps the value pending, so dispose runs while the subscription is
        // still live.
        useCase.execute(late, Observable.just(envelope(true, 200, "late")).delay(1, java.util.concurrent.TimeUnit.HOURS));
        // isDisposed confirms that dispose reached the observer itself.
        useCase.dispose();
        assertEquals(true, late.isDisposed());

        Recorder again = new Recorder();
        // The same instance, used again after dispose, must still subscribe and deliver.
        useCase.execute(again, Observable.just(envelope(true, 200, "again")));
        assertEquals("again", again.value);
    }
}
