/*
 * Serializable points entry linking a customer id and an event name to a points value and a
 * creation time.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CreditEntity implements Serializable {

    public String id;
    public String customerId;
    public String eventName;
    public int points;
    public long createTime;
    private String timeDesc;
    private String yearAndMonth;

}
