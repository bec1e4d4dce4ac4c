package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.BagVariantEntity;

/**
 * A gift row of the shopping cart; first marks the first gift, which shows the divider above.
 */
public class BagGift {
    public BagVariantEntity gift;
    public boolean first;

    public BagGift(BagVariantEntity gift, boolean first) {
        this.gift = gift;
        this.first = first;
    }
}
