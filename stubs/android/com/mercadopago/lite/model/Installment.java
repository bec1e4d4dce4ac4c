package com.mercadopago.lite.model;

import java.util.List;

/**
 * Stand-in for MercadoPago's lite SDK installment options (com.mercadopago:sdk-lite, not served by
 * Maven Central).
 */
public class Installment {

    private List<PayerCost> payerCosts;

    public List<PayerCost> getPayerCosts() {
        return payerCosts;
    }
}
