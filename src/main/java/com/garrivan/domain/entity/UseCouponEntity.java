/*
 * Pairs a CouponEntity with a flag saying whether it can be used.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Coupons entity.
 *
 */
public class UseCouponEntity implements Serializable{
    /**
     * Fixed at 2, so serialized streams stay compatible only while this value is unchanged.
     */
    private static final long serialVersionUID = 2L;

    /**
     * 是否可用
     */
    public boolean isAvailable;
    /**
     * Coupon
     */
    public CouponEntity coupon;
}
