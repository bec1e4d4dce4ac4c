/*
 * Holds a rating: an integer rate, a message and a review message.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class TicketRateService implements Serializable {

    public String message;
    public int rate;
    public String reviewMsg;
}
