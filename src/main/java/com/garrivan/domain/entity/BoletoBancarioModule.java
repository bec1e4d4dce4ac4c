/*
 * Holds the Boleto pay response; its nested ParamsBean is also reused by ApacpayModule for the
 * same gateway form.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class BoletoBancarioModule implements Serializable {

    /**
     * Pay parameters of a Boleto order; params is posted as a form to payURL.
     */
    public static class ResultBean implements Serializable {

        public String orderId;
        public String transactionId;
        public String payURL;
        public ParamsBean params;

        /**
         * Gateway form fields; each field name is the form key.
         */
        public static class ParamsBean implements Serializable {

            public String merNo;
            public String gatewayNo;
            public String paymentMethod;
            /**
             * The upper-case name must stay as it is, since Gson matches keys with case.
             */
            public String APMType;
            public String orderNo;
            public String orderAmount;
            public String orderCurrency;
            public String returnUrl;
            public String notifyUrl;
            public String cancelUrl;
            public String shopperId;
            public String goodsInfo;
            public String firstName;
            public String lastName;
            public String email;
            public String ip;
            public String phone;
            public String country;
            public String state;
            public String city;
            public String address;
            public String zip;
            /**
             * The ship fields hold the delivery address, kept apart from the buyer fields above.
             */
            public String shipFirstName;
            public String shipLastName;
            public String shipAddress;
            public String shipCity;
            public String shipState;
            public String shipCountry;
            public String shipZip;
            public String shipEmail;
            public String shipPhone;
            public String cpfNumber;
            public String areaCode;
            public String birthDay;
            public String remark;
            /**
             * Every value here is a string, orderAmount included, so it is posted as received.
             */
            public String signInfo;
        }
    }
}
