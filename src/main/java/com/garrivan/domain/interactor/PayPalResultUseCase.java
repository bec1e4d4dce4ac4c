/*
 * Looks up a result by token. Params.getResult wraps the token. buildUseCaseObservableCanEmitNull
 * checks that Params is present, then passes the token to ShoppingCartRepository.payPalResult. It
 * returns that Observable of BaseResponse-wrapped PayPalResultEntity.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PayPalResultUseCase extends UseCase<PayPalResultEntity, PayPalResultUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Override
    Observable<PayPalResultEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    PayPalResultUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<PayPalResultEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // When params is null, Guava's check throws NullPointerException with this message, so the
        // failure names its cause instead of surfacing at the field read. Only Params is checked;
        // a null token still goes through.
        Preconditions.checkNotNull(params, "Params can't be null.");
        return shoppingCartRepository.payPalResult(params.token);
    }

    public static class Params {

        /**
         * Final, so a Params keeps the token it was built with.
         */
        private final String token;

        private Params(String token) {
            this.token = token;
        }

        /**
         * Only builds Params; the lookup happens later, in buildUseCaseObservableCanEmitNull.
         */
        public static Params getResult(String token) {
            return new Params(token);
        }
    }
}
