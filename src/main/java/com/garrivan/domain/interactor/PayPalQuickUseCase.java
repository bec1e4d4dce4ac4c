/*
 * Starts the shopping-cart repository's quick pay call and returns its Observable of
 * BaseResponse-wrapped PayPalPlaceOrderEntity as is. The injected constructor keeps the repository
 * and hands the scheduling objects to the UseCase base.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PayPalQuickUseCase extends UseCase<PayPalPlaceOrderEntity, PayPalQuickUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Override
    Observable<PayPalPlaceOrderEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    PayPalQuickUseCase(ShoppingCartRepository shoppingCartRepository,ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<PayPalPlaceOrderEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // params is ignored, so every call makes the same request whatever Params is given, null
        // included.
        return shoppingCartRepository.payPalQuickPay();
    }

    /**
     * Holds nothing; it only fills the UseCase's second type argument.
     */
    public static class Params {

    }
}
