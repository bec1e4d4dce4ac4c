package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK payment method (com.mercadopago:sdk-lite, not served by Maven
 * Central).
 */
public class PaymentMethod {

    private String id;
    private String secureThumbnail;

    public String getId() {
        return id;
    }

    public String getSecureThumbnail() {
        return secureThumbnail;
    }
}
