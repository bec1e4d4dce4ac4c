/*
 * Serializable coupon summary: a code, a description text and a deep link to the coupon detail.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class Coupons  implements Serializable {
        public String code;
        /**
         * 优惠券描述 （主要是类似满多少减多，）
         */
       public String description;
        /**
         * coupon详情DeepLink
         */
        public DeepLinkEntity deepLink;
}
