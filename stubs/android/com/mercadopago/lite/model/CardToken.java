/*
 * This stub only stores the setters' values; it has no getters or checks.
 */
package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK new-card token request (com.mercadopago:sdk-lite, not served
 * by Maven Central).
 */
public class CardToken {

    private String cardNumber;
    private String securityCode;
    private Integer expirationMonth;
    private Integer expirationYear;
    private Cardholder cardholder;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setExpirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setCardholder(Cardholder cardholder) {
        this.cardholder = cardholder;
    }
}
