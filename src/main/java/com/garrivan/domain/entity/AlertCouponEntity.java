package com.garrivan.domain.entity;

/**
 * Notification type 5: a coupon with its validity range.
 */
public class AlertCouponEntity extends BaseAlertEntity {

    public AlertCouponModule model;
}
