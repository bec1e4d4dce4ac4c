/*
 * Serializable label and value pair whose custom writeObject and readObject store the two strings
 * in the same fixed order, label then value.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NormalDictionary implements Serializable {
    public String label;
    public String value;

    private void writeObject(ObjectOutputStream out) throws IOException {

        out.writeObject(label);
        out.writeObject(value);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        label = (String) in.readObject();
        value = (String) in.readObject();
    }
 }
