package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK card token (com.mercadopago:sdk-lite, not served by Maven
 * Central). The stand-in services never create one.
 */
public class Token {

    private String id;

    public String getId() {
        return id;
    }
}
