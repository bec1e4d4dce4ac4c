/*
 * Holds a named list of product ids, with serialVersionUID fixed at 1 and private writeObject and
 * readObject hooks.
 */
package com.garrivan.domain.entity;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class WannaListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;

    public List<String> productIds;

    private void writeObject(ObjectOutputStream out){

    }
    private void readObject(ObjectInputStream in) {
    }
}
