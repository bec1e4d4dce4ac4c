/*
 * Wraps a sign-in request as a use case: Params.forUser holds an email and a password, and
 * buildUseCaseObservableCanEmitNull passes both in that order to LoginInRepository.loginIn. The
 * repository's BaseResponse stream is returned unchanged, and the executors go to the UseCase
 * superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginInUseCase extends UseCase<LoginInEntity, LoginInUseCase.Params> {

    private final LoginInRepository repository;

    @Inject
    LoginInUseCase(LoginInRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<LoginInEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // A null params throws NullPointerException when its fields are read; null or empty email
        // and password values are passed on unchecked.
        return repository.loginIn(params.email, params.password);
    }

    @Override
    Observable<LoginInEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    /**
     * The fields are private and set only by the constructor, so only the outer class reads them.
     */
    public static class Params {

        private String email;
        private String password;

        public Params(String email, String password) {
            this.email = email;
            this.password = password;
        }

        /**
         * Static factory with the same effect as the public constructor.
         */
        public static Params forUser(String email, String password) {
            return new Params(email, password);
        }

    }
}
