package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK error (com.mercadopago:sdk-lite, not served by Maven Central).
 */
public class ApiException {

    private final String message;

    public ApiException(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
