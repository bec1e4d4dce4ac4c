package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.PriceEntity;

/**
 * Rows of the shopping cart list that have no entity of their own.
 */
public class ShoppingCartWrapper {

    /**
     * The title row of a domestic delivery group.
     */
    public static class CountryDomestic {
        public String icon;
        public String title;
        /**
         * The group's domestic shipping price.
         */
        public PriceEntity price;
    }

    /**
     * The shipping insurance row.
     */
    public static class ShippingInsurance {
        public boolean insurance;
        public PriceEntity shippingInsurancePrice;
        public String shippingInsuranceMsg;
        public String shippingInsuranceMsg2;
        public boolean isShippingInsuranceMust;
    }
}
