/*
 * Collection summary with id, name, description, two lists of image strings and the number of
 * products it holds.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class PickColletionEntity implements Serializable {
    public String description;

    public String id;

    public String name;

    public List<String> mainImages;

    public List<String> pcImages;

    public int productQuantity;
}
