package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pay-method row of the bag, and the groups of pay method ids that the order screens treat
 * alike. 19 is the Mercado Pago card; 20 and 21 are Mercado Pago methods paid later through
 * mercadopagoPayURL; 23 is the Boleto paid through boletoPayCodeURL; 30 to 32 are cash tickets
 * paid through payURL.
 */
public class PaymentWrapper implements Serializable {

    public List<PayMethod> payMethods;

    public PaymentWrapper(List<PayMethod> payMethods) {
        this.payMethods = payMethods;
    }

    public static List<String> mercadopagoPayURLPayMethodList() {
        return ids("20", "21");
    }

    public static List<String> boletoPayCodeURLPayURLPayMethodList() {
        return ids("23");
    }

    /**
     * Cash tickets shown with the Spanish texts.
     */
    public static List<String> availableboletoSpainList() {
        return ids("30", "31", "32");
    }

    /**
     * Methods whose button reads "Generar ticket".
     */
    public static List<String> boletoGenerarTicketList() {
        return ids("30", "31", "32");
    }

    /**
     * Methods whose button reads "Imprimir boleto".
     */
    public static List<String> boletoImprimirboletoList() {
        return ids("23");
    }

    /**
     * Methods whose button reads "Gerar Ticket"; none at present.
     */
    public static List<String> boletoGerarTicketList() {
        return ids();
    }

    /**
     * Boleto methods shown with the Portuguese texts.
     */
    public static List<String> boletoPortugalList() {
        return ids("23");
    }

    private static List<String> ids(String... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }
}
