/*
 * Requests the ticket for one order number. forOrder stores the number in Params, and
 * buildUseCaseObservableCanEmitNull forwards it to TicketRepository.orderTicket. That Observable
 * of BaseResponse-wrapped OrderTicket is returned as is.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.TicketRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderTicketUseCase extends UseCase<OrderTicket,OrderTicketUseCase.Params> {

    /**
     * Not final, but within this class only the constructor assigns it.
     */
    private TicketRepository repository;

    @Inject
    OrderTicketUseCase(TicketRepository repository,ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread) {
        // The executor and post-execution thread are kept by the UseCase base, not by this class.
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    @Override
    Observable<OrderTicket> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<OrderTicket>> buildUseCaseObservableCanEmitNull(Params params) {
        // Params must be non-null; orderNo itself goes through unchecked, null included.
        return repository.orderTicket(params.orderNo);
    }

    public static class Params {
        private String orderNo;

        private Params(String orderNo) {
            this.orderNo=orderNo;
        }
        public static Params forOrder(String orderNo) {
            return new Params(orderNo);
        }
    }
}
