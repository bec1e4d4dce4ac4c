/*
 * Serializable data holder for a product collection: its text, cover image, related link, product
 * count and two lists of image URLs.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionEntity implements Serializable {

    public String id;

    public String name;

    public String description;

    public ImageEntity image;

    public String relateHref;

    public int productQuantity;

    public List<String> mainImages;

    public List<String> pcImages;
}
