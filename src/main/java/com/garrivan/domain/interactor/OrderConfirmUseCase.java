/*
 * Sends an order confirmation request for one transaction id. Params.forID wraps the id, and
 * buildUseCaseObservableCanEmitNull passes it to OrderRepository.orderConfirm. The repository's
 * Observable of BaseResponse-wrapped OrderConfirmEntity is returned unchanged.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderConfirmUseCase extends UseCase<OrderConfirmEntity, OrderConfirmUseCase.Params> {


    private final OrderRepository orderRepository;

    @Override
    Observable<OrderConfirmEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    OrderConfirmUseCase(OrderRepository orderRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // The executor and post-execution thread go only to the UseCase base; this class keeps
        // just the repository.
        super(threadExecutor,postExecutionThread);
        this.orderRepository = orderRepository;
    }

    @Override
    Observable<BaseResponse<OrderConfirmEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Nothing checks params first, so a null Params throws NullPointerException here; a null
        // transactionId is passed on as is.
        return orderRepository.orderConfirm(params.transactionId);
    }

    public static class Params {
        private String transactionId;

        private Params(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * The constructor is private, so code outside this use case builds Params only through
         * this method.
         */
        public static Params forID(String transactionId) {
            return new Params(transactionId);
        }
    }
}
