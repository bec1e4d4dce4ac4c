/*
 * Presale price tier for a band of order counts from startOrderNum to endOrderNum, with the price
 * for that band; custom serialization writes all three fields.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.Serializable;

public class PresellPhaseEntity implements Serializable {
    public int startOrderNum;

    public int endOrderNum;

    public PriceEntity price;

    //实现序列化的另一种方法
    private void writeObject(java.io.ObjectOutputStream out)throws IOException{
        // Two ints and then the price; readObject must read in this same order, and PriceEntity
        // writes only amount and unit, so the price's currency is not carried through.
        out.writeInt(this.startOrderNum);
        out.writeInt(this.endOrderNum);
        out.writeObject(this.price);
    }

    private void readObject(java.io.ObjectInputStream in)throws IOException, ClassNotFoundException{
        this.startOrderNum = in.readInt();
        this.endOrderNum = in.readInt();
        this.price = (PriceEntity) in.readObject();
    }
}
