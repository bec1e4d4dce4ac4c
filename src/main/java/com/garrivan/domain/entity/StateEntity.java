/*
 * Holds a state as a value plus a display label, which the address formatter prefers when it is
 * non-empty. Serialization is custom and writes label before value. readObject must keep that
 * order, or the two fields are swapped when the object is read back.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * State entity.
 *
 */
public class StateEntity implements Serializable{

    public String value;

    public String label;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(label);
        out.writeObject(value);
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        label = (String) in.readObject();
        value = (String) in.readObject();
    }
}
