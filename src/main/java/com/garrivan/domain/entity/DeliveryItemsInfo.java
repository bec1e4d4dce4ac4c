/*
 * Pairs a list of cart product entries with one combined promotion record.
 */
package com.garrivan.domain.entity;

import java.util.List;

public class DeliveryItemsInfo {

    public List<BagVariantEntity> shoppingCartProducts;

    public CombinatorialPromotionInfo combinatorialPromotion;
}
