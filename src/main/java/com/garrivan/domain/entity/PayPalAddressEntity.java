/*
 * Pairs an id with a shipping address; the custom serialization writes only shippingDetail, so id
 * reads back as null after deserialization.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.Serializable;

public class PayPalAddressEntity implements Serializable {
    public String id;

    public ShippingAddressEntity shippingDetail;

    //序列化策略替代
    private void writeObject(java.io.ObjectOutputStream out)throws IOException{
        out.writeObject(shippingDetail);
    }

    /**
     * Must read the same single object that writeObject writes, cast to ShippingAddressEntity.
     */
    private void readObject(java.io.ObjectInputStream in)throws IOException, ClassNotFoundException{
        this.shippingDetail = (ShippingAddressEntity) in.readObject();
    }
}
