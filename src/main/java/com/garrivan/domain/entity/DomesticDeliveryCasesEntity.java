/*
 * Serializable group of cart products for one country code, with a title, an icon and a domestic
 * shipping price.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class DomesticDeliveryCasesEntity implements Serializable {

    public String countryCode;

    public String title;

    public  String icon;

    public PriceEntity domesticDeliveryShippingPrice;

    public List<BagVariantEntity> shoppingCartProducts;
}
