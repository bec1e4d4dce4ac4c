/*
 * View contract through which a presenter delivers a fetched support ticket.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.OrderTicket;

public interface ContactSupportView extends MvpView {
    void ticketFetch(OrderTicket ticket);
}
