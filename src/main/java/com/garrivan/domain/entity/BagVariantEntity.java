package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.Serializable;

/**
 * One line of the shopping cart.
 */
public class BagVariantEntity implements Serializable {

    public String variantId;

    public String productId;

    public String productName;

    public String sku;

    public String color;

    public String size;

    public String imageUrl;

    public String countryCode;

    public String storeId;

    /**
     * 1 is an active line; any other value is unavailable.
     */
    public int status;

    public int quantity;

    public int inventory;

    public boolean selected;

    public boolean isDomesticDelivery;

    public boolean isDomesticDeliveryEnabled;

    public PriceEntity price;

    public PriceEntity itemPrice;

    public PriceEntity realPrice;

    public PriceEntity msrp;

    public PriceEntity paymentPrice;

    public PriceEntity promotionPrice;

    public PriceEntity limitedTimePurchasePromotionPrice;

    public String limitedTimePurchasePromotionIcon;

    public long endLimitedTimePurchaseTime;

    /**
     * Null when the line has no timed promotion.
     */
    public Long promotionEndTime;

    public String promotionIcon;

    public int promotionType;

    public String discount;

    public String discountDescription;

    public String productDiscountRate;

    public String couponDiscountRate;

    public PriceEntity shareDiscount;

    public boolean isProductDiscount;

    public PriceEntity originalShippingPrice;

    public String shippingTime;

    public String estimatedShipping;

    public boolean isUsedCombinatorialPromotion;

    /**
     * Title of the combinatorial promotion the line belongs to, set by the client.
     */
    public String isUsedCombinatorTitle;

    /**
     * Size and color joined with a comma, e.g. "M,Red". Either one alone is returned as it is, and
     * both empty gives "".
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

    /**
     * Whether the struck-through item price shows: only when it is above the real price.
     */
    public boolean maxPriceVisible() {
        if (itemPrice == null || realPrice == null) {
            return false;
        }
        try {
            return Double.parseDouble(itemPrice.amount) > Double.parseDouble(realPrice.amount);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
