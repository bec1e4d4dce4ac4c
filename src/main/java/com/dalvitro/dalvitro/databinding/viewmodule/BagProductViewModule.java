/*
 * Turns a bag variant, plus a shipping address supplied later, into bindable row values: image
 * URL, size and color, whether the real price differs from the item price, and a state code. The
 * state code depends on call order. setShippingAddressEntity must run before getVariantState for
 * the country comparison to take part.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;

import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;

public class BagProductViewModule extends BaseObservable {

    public final int STATUS_0 = 0;
    public final int STATUS_1 = 1;
    public final int STATUS_2 = 2;
    public final int STATUS_3 = 3;
    public final int STATUS_4 = 4;


    private BagVariantEntity bagVariantEntity;
    private ShippingAddressEntity shippingAddressEntity;

    public BagProductViewModule(BagVariantEntity bagVariantEntity) {
        this.bagVariantEntity = bagVariantEntity;
    }

    public BagVariantEntity getBagVariantEntity() {
        return bagVariantEntity;
    }

    public void setShippingAddressEntity(ShippingAddressEntity shippingAddressEntity) {
        this.shippingAddressEntity = shippingAddressEntity;
    }

    public String getImageUrl() {
        if (bagVariantEntity == null) return "";
        return bagVariantEntity.imageUrl;
    }

    public String getSizeAndColor() {
        if (bagVariantEntity == null) return "";
        return bagVariantEntity.getSizeAndColor();
    }

    public boolean isDiscount() {
        // Both prices must be present, and any inequality counts as a discount, so a real price
        // higher than the item price also returns true.
        if (bagVariantEntity.itemPrice == null) return false;
        if (bagVariantEntity.realPrice == null) return false;
        return !bagVariantEntity.realPrice.equals(bagVariantEntity.itemPrice);
    }

    public int getVariantState() {
        if (bagVariantEntity.status != 1) return STATUS_1;
        if (bagVariantEntity.isDomesticDelivery) {
            // Domestic delivery that is switched off gives STATUS_2 regardless of the address.
            if (!bagVariantEntity.isDomesticDeliveryEnabled) return STATUS_2;

            // Example: a valid address whose country value differs from the variant's countryCode
            // gives STATUS_2, while an invalid address gives STATUS_0.
            if (shippingAddressEntity != null) {
                if (shippingAddressEntity.isAddressValid() && !shippingAddressEntity.country.value.equals(bagVariantEntity.countryCode)) { //address country differs from the variant's country
                    return STATUS_2;
                } else {
                    return STATUS_0;
                }
            } else {
                return STATUS_0;
            }
        } else {
            // Stock checks run only for non-domestic variants, and empty stock takes priority over
            // short stock.
            if (bagVariantEntity.inventory == 0) return STATUS_4;
            if (bagVariantEntity.inventory < bagVariantEntity.quantity) return STATUS_3;
            return STATUS_0;
        }
    }
}
