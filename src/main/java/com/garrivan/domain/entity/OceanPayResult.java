/*
 * Outcome of an ocean payment: a success flag, order and transaction IDs, and the text fields
 * solutions and details.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class OceanPayResult implements Serializable{
    public boolean success;
    public String orderId;
    public String transactionId;
    public String solutions;
    public String details;
}
