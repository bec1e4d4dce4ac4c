/*
 * Serializable local-warehouse delivery option for a country: warehouse id, icon, inventory count,
 * enabled flag and message. Custom writeObject and readObject handle every field in one fixed
 * order.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DomesticDeliveryEntity implements Serializable {
    public String countryCode;

    public String warehouseId;

    public String icon;

    public int inventory;

    public boolean enabled;

    public String message;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(countryCode);
        out.writeObject(warehouseId);
        out.writeInt(inventory);
        out.writeObject(icon);
        out.writeBoolean(enabled);
        out.writeObject(message);
    }

    /**
     * Reads must mirror writeObject exactly: countryCode, warehouseId, inventory, icon, enabled,
     * message. Reordering either side makes streams written by one unreadable by the other.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        countryCode = (String) in.readObject();
        warehouseId = (String) in.readObject();
        inventory = in.readInt();
        icon = (String) in.readObject();
        enabled = in.readBoolean();
        message = (String) in.readObject();
    }
}
