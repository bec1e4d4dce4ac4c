package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.PriceEntity;

/**
 * The points (credits) row of the shopping cart.
 */
public class BagCredits {
    public int canUsePoints;
    public int expectedPoints;
    public PriceEntity expectedPointDiscount;
    public boolean openPointUse;
}
