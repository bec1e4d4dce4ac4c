/*
 * One order line: product and variant IDs, prices, names, quantity, color, size and shipping
 * origin. Custom writeObject and readObject replace default serialization and carry eleven fields;
 * price, status, productImageUrl and imageURL are not written, so they come back as null or 0
 * after deserialization.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.IOException;
import java.io.Serializable;

public class OrderItem implements Serializable {
    public String productId;

    public String variantId;

    public PriceEntity price;

    public String productName;

    public String sku;

    public String name;

    public int quantity;

    public String color;

    public String size;

    public String shippedCountryCode;

    public int status;

    public String qty;

    public PriceEntity realPrice;

    public String productImageUrl;

    public String imageURL;

    //序列化策略替代
    private void writeObject(java.io.ObjectOutputStream out)throws IOException {
        // The write order is a format contract with readObject: quantity as an int first, then ten
        // objects; a new field must go at the same position in both methods, or reads misalign and
        // the casts fail.
        out.writeInt(quantity);
        out.writeObject(realPrice);
        out.writeObject(productName);
        out.writeObject(sku);
        out.writeObject(productId);
        out.writeObject(size);
        out.writeObject(color);
        out.writeObject(shippedCountryCode);
        out.writeObject(variantId);
        out.writeObject(qty);
        out.writeObject(name);
    }
    /**
     * Reads in exactly the order writeObject wrote; if the two orders differ, a cast throws
     * ClassCastException or strings land in the wrong fields.
     */
    private void readObject(java.io.ObjectInputStream in)throws IOException, ClassNotFoundException{
        this.quantity = in.readInt();
        this.realPrice = (PriceEntity) in.readObject();
        this.productName = (String) in.readObject();
        this.sku = (String) in.readObject();
        this.productId = (String) in.readObject();
        this.size = (String) in.readObject();
        this.color = (String) in.readObject();
        this.shippedCountryCode = (String) in.readObject();
        this.variantId = (String) in.readObject();
        this.qty = (String) in.readObject();
        this.name = (String) in.readObject();
    }


    /**
     * Returns the fixed label "Overseas Warehouse" when TextUtils.isEmpty reports no country code,
     * else the code itself, so "US" stays "US".
     */
    public String getShippedCountry(){
        if (TextUtils.isEmpty(shippedCountryCode)){
            return "Overseas Warehouse";
        }else {
            return shippedCountryCode;
        }
    }
}
