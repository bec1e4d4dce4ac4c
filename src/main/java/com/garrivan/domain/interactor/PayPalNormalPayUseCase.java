/*
 * Starts the shopping-cart repository's normal pay call and returns its Observable of
 * BaseResponse-wrapped PayPalPlaceOrderEntity unchanged. The injected constructor stores the
 * repository and passes the two scheduling objects to the UseCase base.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PayPalNormalPayUseCase extends UseCase<PayPalPlaceOrderEntity, PayPalNormalPayUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Override
    Observable<PayPalPlaceOrderEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    PayPalNormalPayUseCase(ShoppingCartRepository shoppingCartRepository,ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<PayPalPlaceOrderEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // params is never read, so any Params value, null included, gives the same request.
        return shoppingCartRepository.payPalNormalPay();
    }

    /**
     * Carries no data and serves only as the UseCase's second type argument; its implicit
     * constructor is public.
     */
    public static  class Params {

    }
}
