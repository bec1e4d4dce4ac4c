/*
 * Requests the platform ticket from TicketRepository.platformTicket, with no input. The empty
 * Params is never read, and the repository's Observable of BaseResponse-wrapped OrderTicket is
 * returned as is. The injected constructor passes the executor and post-execution thread to the
 * UseCase base and keeps the repository.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.TicketRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PlatformTicketUseCase extends UseCase<OrderTicket,PlatformTicketUseCase.Params> {
    private final TicketRepository repository;

    @Inject
    PlatformTicketUseCase(TicketRepository repository,ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    @Override
    Observable<OrderTicket> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<OrderTicket>> buildUseCaseObservableCanEmitNull(Params params) {
        // Makes the same request for any Params, null included, since params is unused.
        return repository.platformTicket();
    }

    public static   class Params {

    }
}
