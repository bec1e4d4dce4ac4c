/*
 * Quick-pay outcome: a success flag, transaction id, customer id and email.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayPalQuickPayResult implements Serializable {
    public boolean success;

    public String transactionId;

    public String customerId;

    public String email;
}
