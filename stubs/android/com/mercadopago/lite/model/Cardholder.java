package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK card holder (com.mercadopago:sdk-lite, not served by Maven
 * Central).
 */
public class Cardholder {

    private Identification identification;
    private String name;

    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    public void setName(String name) {
        this.name = name;
    }
}
