/*
 * Stores one saved quick-pay entry: an id, a creation date held as a long, a pay method, a
 * quick-pay id and a card number.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class QuickPayRecord implements Serializable {

    public String id;
    public long createDate;
    public String payMethod;
    public String quickpayId;
    public String cardNumber;

}
