/*
 * Groups an ids string, two integer counts and a CombinatorialPromotionInfo.
 */
package com.garrivan.domain.entity;

public class ShoppingFreeProgramModle{
    public String ids;
    public int reeProgramNumberAll;
    public int reeProgramNumber;
    public CombinatorialPromotionInfo combinatorialPromotion;
}
