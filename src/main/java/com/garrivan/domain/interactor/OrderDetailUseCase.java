/*
 * Fetches one order's details. Params.forOrder wraps an order id, and
 * buildUseCaseObservableCanEmitNull passes that id to OrderRepository.orderDetail. The resulting
 * Observable of BaseResponse-wrapped OrderHistoryEntity is returned without any change.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderDetailUseCase extends UseCase<OrderHistoryEntity, OrderDetailUseCase.Params> {
    private final OrderRepository orderRepository;

    @Override
    Observable<OrderHistoryEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Inject
    OrderDetailUseCase(OrderRepository orderRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // The scheduling objects are handed to the base class; only the repository is kept here.
        super(threadExecutor, postExecutionThread);
        this.orderRepository = orderRepository;
    }

    @Override
    Observable<BaseResponse<OrderHistoryEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // A null Params throws NullPointerException here, because nothing checks it before the
        // field is read.
        return orderRepository.orderDetail(params.id);
    }

    public static class Params {
        private String id;

        private Params(String id) {
            this.id = id;
        }

        /**
         * Only builds Params; no request is made until the observable is built.
         */
        public static Params forOrder(String id) {
            return new Params(id);
        }
    }
}
