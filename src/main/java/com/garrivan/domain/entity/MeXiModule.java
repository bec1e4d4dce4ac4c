/*
 * Plain holder of an order id, several token strings, a key, details, a transaction id and a
 * success flag.
 */
package com.garrivan.domain.entity;

public class MeXiModule {

    public String orderId;
    public String token;
    public String paypalToken;
    public String key;
    public String details;
    public String transactionId;
    public boolean success;

}
