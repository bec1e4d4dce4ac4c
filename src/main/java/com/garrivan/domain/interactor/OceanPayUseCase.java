/*
 * Performs a payment through ShoppingCartRepository.oceanPay as a use case. Params, built with
 * moveItems, holds payInstallments and cpf, and buildUseCaseObservableCanEmitNull passes both in
 * that order and returns the repository's BaseResponse stream unchanged. The executors are handed
 * to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OceanPayUseCase extends UseCase<OceanPayResult, OceanPayUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    OceanPayUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<OceanPayResult>> buildUseCaseObservableCanEmitNull(Params params) {
        // A null params throws NullPointerException when its fields are read; the two strings
        // themselves are not checked and may be null or empty.
        return shoppingCartRepository.oceanPay(params.payInstallments, params.cpf);
    }

    @Override
    Observable<OceanPayResult> buildUseCaseObservable(Params params) {
        return null;
    }

    /**
     * The constructor is private and the fields final, so a Params is fixed once moveItems returns
     * it.
     */
    public static class Params {
        private final String payInstallments;
        private final String cpf;

        private Params(String payInstallments, String cpf) {
            this.payInstallments = payInstallments;
            this.cpf = cpf;
        }

        /**
         * The only way to create Params; both strings are stored exactly as given.
         */
        public static Params moveItems(String payInstallments, String cpf) {
            return new Params(payInstallments, cpf);
        }
    }
}
