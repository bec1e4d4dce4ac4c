/*
 * Holds one shipping option, with its price, time texts and an insurance flag. It serializes its
 * fields by hand in declaration order and renders a one-line label for the option. That label
 * shows either a FREE SHIPPING marker or the formatted price.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Shipping Method entity.
 *
 */
public class ShippingMethodEntity implements Serializable{

    public String id;

    public String title;

    public PriceEntity price;

    public String description;

    public String warnMsg;

    public String shippingTime;

    public String estimatedTime;

    public boolean insurance;


    /**
     * Writes the fields in declaration order; readObject must mirror this sequence exactly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(id);
        out.writeObject(title);
        out.writeObject(price);
        out.writeObject(description);
        out.writeObject(warnMsg);
        out.writeObject(shippingTime);
        out.writeObject(estimatedTime);
        out.writeBoolean(insurance);
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        id = (String) in.readObject();
        title = (String) in.readObject();
        price = (PriceEntity) in.readObject();
        description = (String) in.readObject();
        warnMsg = (String) in.readObject();
        shippingTime = (String) in.readObject();
        estimatedTime = (String) in.readObject();
        insurance = in.readBoolean();
    }

    /**
     * The method needs a non-null price whose amount parses as a float; a null price or amount, or
     * unparseable text, throws. An amount of "0.00" gives title plus an HTML non-breaking space
     * and a green FREE SHIPPING font tag. "4.99" gives title, a space and price.toString().
     */
    public String getShippingStr() {
        if(Float.parseFloat(price.amount) == 0f) {
            return title + "&nbsp;<font color = '#73c577'>FREE SHIPPING</font>";
        } else {
            return title + " " + price.toString();
        }

    }

    public String getShippingTime() {
        return shippingTime;
    }
}
