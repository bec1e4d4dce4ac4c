/*
 * Serializable logistics carrier reference with an id, website URL and name. Custom writeObject
 * and readObject store the three strings in one fixed order, so both methods must change together
 * when a field is added.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Logistics implements Serializable {

    public String logisticsId;

    public String websiteUrl;

    public String name;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(logisticsId);
        out.writeObject(websiteUrl);
        out.writeObject(name);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        logisticsId = (String) in.readObject();
        websiteUrl = (String) in.readObject();
        name = (String) in.readObject();
    }
}
