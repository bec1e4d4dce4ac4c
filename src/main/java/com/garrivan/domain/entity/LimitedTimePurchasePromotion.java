/*
 * Serializable limited-time offer: a time limit as a long, promotion price, enabled flag,
 * description and icon.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class LimitedTimePurchasePromotion implements Serializable {

    public long limitTime;

    public PriceEntity promotionPrice;

    public boolean enabled;

    public String description;

    public String icon;
}
