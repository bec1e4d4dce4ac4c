/*
 * Gson fills the private snake_case fields straight from the matching JSON keys, so the getters
 * and setters only expose them, and the field names must stay as the keys.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A card payment method and its instalment offers, as the card lookup returns them.
 */
public class MexicoModule implements Serializable {

    private String payment_method_id;
    private String payment_type_id;
    /**
     * Null when the response has no payer_costs key, so check it before iterating.
     */
    private List<PayerCostsBean> payer_costs;

    public String getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(String payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public String getPayment_type_id() {
        return payment_type_id;
    }

    public void setPayment_type_id(String payment_type_id) {
        this.payment_type_id = payment_type_id;
    }

    public List<PayerCostsBean> getPayer_costs() {
        return payer_costs;
    }

    public void setPayer_costs(List<PayerCostsBean> payer_costs) {
        this.payer_costs = payer_costs;
    }

    /**
     * One instalment offer: how many payments and the text given for it.
     */
    public static class PayerCostsBean implements Serializable {

        private int installments;
        /**
         * Text supplied by the response; nothing here builds it from installments.
         */
        private String recommended_message;

        public int getInstallments() {
            return installments;
        }

        public void setInstallments(int installments) {
            this.installments = installments;
        }

        public String getRecommended_message() {
            return recommended_message;
        }

        public void setRecommended_message(String recommended_message) {
            this.recommended_message = recommended_message;
        }
    }
}
