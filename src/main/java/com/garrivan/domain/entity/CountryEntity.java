/*
 * Serializable country entry with a label, a value and letters. Its custom writeObject and
 * readObject save and restore only label and value, so letters comes back null after
 * deserialization.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CountryEntity implements Serializable {
    public String label;
    public String value = "";
    public String letters;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(label);
        out.writeObject(value);
    }

    /**
     * Must read in the same order writeObject wrote, label then value.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        label = (String) in.readObject();
        value = (String) in.readObject();
    }
}
