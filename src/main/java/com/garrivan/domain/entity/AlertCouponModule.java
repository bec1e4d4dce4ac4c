/*
 * Payload of a coupon notification: name, text, validity dates and tap target.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class AlertCouponModule implements Serializable {

    public String name;

    public String content;

    /**
     * Validity range, epoch milliseconds.
     */
    public long startDate;

    /**
     * In the same unit as startDate.
     */
    public long endDate;

    public DeepLinkEntity deepLink;
}
