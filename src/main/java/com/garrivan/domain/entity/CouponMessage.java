/*
 * Serializable coupon block with a title, style code, deep link and a coupon list that starts
 * empty rather than null.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponMessage implements Serializable {
        public String title;

        public DeepLinkEntity deepLink;

        public int style;

        public List<Coupons> coupons=new ArrayList<>();
}
