package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK saved-card token request (com.mercadopago:sdk-lite, not
 * served by Maven Central).
 */
public class SavedCardToken {

    private String cardId;
    private String securityCode;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
