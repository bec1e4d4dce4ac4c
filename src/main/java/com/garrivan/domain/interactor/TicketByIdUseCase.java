/*
 * Loads one order ticket by its id. Params.forTicket wraps the id, and
 * buildUseCaseObservableCanEmitNull hands it to TicketRepository.ticket, which yields a
 * BaseResponse-wrapped OrderTicket stream. The thread executor and post-execution thread are
 * passed to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.TicketRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class TicketByIdUseCase extends UseCase<OrderTicket, TicketByIdUseCase.Params> {

  private final TicketRepository repository;

  @Inject TicketByIdUseCase(TicketRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  @Override
  Observable<BaseResponse<OrderTicket>> buildUseCaseObservableCanEmitNull(Params params) {
    // The id is passed through as given; this class does not check it for null or emptiness.
    return repository.ticket(params.ticketId);
  }


  @Override Observable<OrderTicket> buildUseCaseObservable(Params params) {
    return null;
  }

  public static class Params {

    private String ticketId;

    /**
     * The constructor is private, so forTicket is the only way to build Params.
     */
    private Params(String ticketId) {
      this.ticketId = ticketId;
    }

    public static Params forTicket(String ticketId) {
      return new Params(ticketId);
    }
  }
}
