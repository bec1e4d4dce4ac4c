package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class InstallmentsModule implements Serializable {

    /**
     * The instalment plans offered for one card payment.
     */
    public static class ResultBean implements Serializable {

        public List<InstallmentsBean> installments;

        public static class InstallmentsBean implements Serializable {

            /**
             * Number of instalments.
             */
            public int installments;

            /**
             * Amount of each instalment.
             */
            public String installment_amount;
        }
    }
}
