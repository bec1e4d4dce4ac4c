/*
 * Serializable model measurements kept as strings, along with a name, a wear field, an image and a
 * flag that starts false.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ModelInfo implements Serializable {

    public String wear;

    public String name;

    public String weight;

    public String bust;

    public String hip;

    public String waist;

    public String height;

    public String image;

    public boolean flag = false;
}
