package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK card issuer (com.mercadopago:sdk-lite, not served by Maven
 * Central).
 */
public class Issuer {

    private Long id;

    public Long getId() {
        return id;
    }
}
