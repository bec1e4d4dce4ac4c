/*
 * Registers a new account through the login repository. Callers package email, password, first
 * name, last name and randcode into Params, using its create method because the Params constructor
 * is private. When the use case runs, all five values are forwarded unchanged to the repository's
 * createAccount, whose observable is returned as is. The thread executor and post-execution thread
 * go to the UseCase base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateAccountUseCase extends UseCase<LoginInEntity,CreateAccountUseCase.Params> {

    private final LoginInRepository repository;

    @Inject
    CreateAccountUseCase(LoginInRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<LoginInEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<LoginInEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Reads params fields directly, so a null params throws a NullPointerException here. Null
        // field values are passed on unchecked.
        return this.repository.createAccount(params.email, params.password, params.firstName, params.lastName, params.randcode);
    }


    /**
     * Holds the sign-up form values. Its fields are private, but the outer class can read them
     * because it is the enclosing type.
     */
    public static class Params {

        private String email;
        private String password;
        private String firstName;
        private String lastName;
        private String randcode;

        /**
         * Private, so create is the only way to make an instance from outside the nested class.
         */
        private Params(String email, String password, String firstName, String lastName, String randcode) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.randcode = randcode;
        }

        /**
         * Takes the values in the same order that createAccount receives them: email, password,
         * first name, last name, randcode.
         */
        public static Params create(String email, String password, String firstName, String lastName, String randcode) {
            return new Params(email, password, firstName, lastName, randcode);
        }


    }


}
