/*
 * PayPal payment outcome: success flag, error code and message, order and transaction IDs, and the
 * shipping address.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayPalResultEntity implements Serializable {
    public boolean success;

    public String errorCode;

    public String message;

    public String orderId;

    public String transactionId;

    public ShippingAddressEntity shippingDetail;
}
