package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;
import java.io.Serializable;

/**
 * One buyable color/size combination of a product.
 */
public class VariantEntity implements Serializable {

    public String id;

    public String unifiedId;

    public String color;

    public String size;

    public String image;

    public PriceEntity price;

    public PriceEntity msrp;

    public int inventory;

    public String description;

    public String discount;

    public String discount2;

    public DomesticDeliveryEntity domesticDelivery;

    public boolean hasInventory() {
        return inventory > 0;
    }

    /**
     * Selling price: price, or msrp when price is missing.
     */
    public PriceEntity minPrice() {
        return price != null ? price : msrp;
    }

    /**
     * Struck-through price: msrp, or price when msrp is missing.
     */
    public PriceEntity maxPrice() {
        return msrp != null ? msrp : price;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Size and color joined with a comma, as in the bag rows.
     */
    public String getSizeAndColor() {
        if (TextUtils.isEmpty(size)) {
            return TextUtils.isEmpty(color) ? "" : color;
        }
        if (TextUtils.isEmpty(color)) {
            return size;
        }
        return size + "," + color;
    }
}
