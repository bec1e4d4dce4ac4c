/*
 * Result of placing a PayPal order: the upper-case fields hold token, timestamp, correlation id,
 * ack, build, version and the first error code and long message, while the rest carry transaction
 * id, key, method, the placed order and two success flags.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayPalPlaceOrderEntity implements Serializable {

    public String TOKEN;
    
    public String TIMESTAMP;
    
    public String CORRELATIONID;
    
    public String ACK;
    
    public long BUILD;
    
    public int VERSION;
    
    public String L_ERRORCODE0;
    
    public String L_LONGMESSAGE0;

    public String transactionId;

    public String key;

    public String method;

    public PayPalOrderEntity order;

    public String orderId;

    public boolean success;

    public boolean tokenSuccess;

}
