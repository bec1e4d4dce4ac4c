/*
 * Delivery block with an icon, a title, the total shipping price and per-item delivery entries; it
 * is not Serializable.
 */
package com.garrivan.domain.entity;

import java.util.List;

public class OverseasDeliveryInfo {
    public String icon;
    public String title;
    //总的运费
    public PriceEntity shippingPrice;

    public List<DeliveryItemsInfo> deliveryItems;
}
