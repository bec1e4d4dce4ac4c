/*
 * Serializable time window for a free-shipping promotion, stored as start and end longs. Custom
 * writeObject and readObject write and read the two longs in the same order.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FreeShippingPromotionEntity implements Serializable {

    public long startTime;
    public long endTime;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeLong(startTime);
        out.writeLong(endTime);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        startTime = in.readLong();
        endTime = in.readLong();
    }
}
