/*
 * Two server messages shown in the bag: shipping and coupon notes.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class BagMessageEntity implements Serializable {

    public String shippingMsg;

    public String couponMsg;
}
