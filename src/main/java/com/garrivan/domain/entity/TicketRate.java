/*
 * Links a ticket id to its TicketRateService rating data.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Ticket rate entity.
 *
 */
public class TicketRate implements Serializable {

    public String id;

    public TicketRateService ticketRateService;
}
