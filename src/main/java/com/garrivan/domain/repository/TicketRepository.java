/*
 * Declares three ways to get an OrderTicket: by currency string, platform-wide with no argument,
 * or for a given order string. All three share one BaseResponse result type.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface TicketRepository {
    Observable<BaseResponse<OrderTicket>>  ticket(String currency);

    Observable<BaseResponse<OrderTicket>>  platformTicket();

    Observable<BaseResponse<OrderTicket>>  orderTicket(String order);
}
