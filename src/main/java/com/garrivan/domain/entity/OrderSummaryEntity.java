/*
 * Price breakdown for an order summary: item total and subtotal, shipping and domestic delivery
 * prices, several kinds of discount, points exchanged with their discount, a free gift flag and a
 * list of display entries.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSummaryEntity implements Serializable {

    public PriceEntity productDiscount;

    public PriceEntity extraDiscount;

    public PriceEntity orderTotal;

    public PriceEntity shippingPrice;

    public PriceEntity domesticDeliveryShippingPrice;

    public PriceEntity itemTotal;

    public PriceEntity subTotal;

    public PriceEntity voucherDiscount;

    public PriceEntity couponDiscount;

    public PriceEntity extraOff;

    public int exchangePoints;

    public PriceEntity pointDiscount;

    public boolean hasFreeGift;

    public List<DisplayEntity> display;

}
