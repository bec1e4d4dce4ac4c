package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.CouponEntity;

/**
 * The coupon row of the shopping cart.
 */
public class BagCoupon {
    public CouponEntity coupon;
    public CouponEntity coupon2;
    public int canUseCouponCount;
    /**
     * Null when there is no message.
     */
    public String couponMsg;
}
