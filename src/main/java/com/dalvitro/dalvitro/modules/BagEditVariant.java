package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.BagVariantEntity;

/**
 * A cart item in edit mode: the quantity and selection being edited, kept apart from the item
 * until the edit is applied.
 */
public class BagEditVariant {
    public BagVariantEntity bagVariantEntity;
    public int editQuantity;
    public boolean editSelect;
}
