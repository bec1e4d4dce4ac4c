/*
 * Unlike BagEntity it is Serializable and carries display rows and a single order total.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Checkout data for paying an existing order again.
 */
public class BagSettleEntity implements Serializable {

    public ShippingAddressEntity shippingDetail;

    public ShippingMethodEntity shippingMethod;

    public List<PayMethod> payMethods;

    public List<DisplayEntity> display;

    public PriceEntity orderTotal;

    /**
     * Read directly; no getter here turns a null into an empty list.
     */
    public List<String> availablePayMethodType;
}
