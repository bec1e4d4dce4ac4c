/*
 * Order data for PayPal checkout: order id and number, total, shipping address, payment method
 * code and currency.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayPalOrderEntity implements Serializable {
    public String orderId;

    public String orderNo;

    public PriceEntity orderTotal;

    public ShippingAddressEntity shippingDetail;

    public int payMethod;

    public String currency;
}
