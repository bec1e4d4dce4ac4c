/*
 * Pairs a variant id with a quantity for one line item.
 */
package com.garrivan.domain.entity;

public class ShopthisOutfitModule{
    public String variantId;
    public int quantity;
}
