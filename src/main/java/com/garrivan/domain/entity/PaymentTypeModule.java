package com.garrivan.domain.entity;

import java.io.Serializable;

public class PaymentTypeModule implements Serializable {

    /**
     * One sub-type of a pay method, shown by its logo.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String logo;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }
    }
}
