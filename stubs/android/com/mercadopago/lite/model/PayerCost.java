package com.mercadopago.lite.model;

import java.math.BigDecimal;

/**
 * Stand-in for MercadoPago's lite SDK installment plan (com.mercadopago:sdk-lite, not served by
 * Maven Central).
 */
public class PayerCost {

    private Integer installments;
    private String recommendedMessage;
    private BigDecimal totalAmount;

    public Integer getInstallments() {
        return installments;
    }

    public String getRecommendedMessage() {
        return recommendedMessage;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }
}
