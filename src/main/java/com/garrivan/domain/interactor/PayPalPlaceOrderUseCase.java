/*
 * Places an order from a token and a payer id. forToken packs both strings into Params.
 * buildUseCaseObservableCanEmitNull then passes them, token first, to
 * ShoppingCartRepository.payPalQuickPlaceOrder. Its Observable of BaseResponse-wrapped
 * PayPalQuickPayResult is returned untouched.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PayPalPlaceOrderUseCase extends UseCase<PayPalQuickPayResult, PayPalPlaceOrderUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Override
    Observable<PayPalQuickPayResult> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    PayPalPlaceOrderUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<PayPalQuickPayResult>> buildUseCaseObservableCanEmitNull(Params params) {
        // Argument order matters: both are Strings, so swapping them would still compile. A null
        // Params throws NullPointerException here.
        return shoppingCartRepository.payPalQuickPlaceOrder(params.token, params.payerId);
    }


    public static class Params {

        /**
         * Public and non-final, so callers may change token or payerId after forToken; the values
         * sent are those present when this observable is built.
         */
        public String token;
        public String payerId;
        private Params(String token,String payerId) {

            this.token=token;
            this.payerId=payerId;
        }
        /**
         * Parameter order is token, then payer id, matching the repository call.
         */
        public static Params forToken(String token,String payerId) {
            return new Params(token,payerId);
        }
    }
}
