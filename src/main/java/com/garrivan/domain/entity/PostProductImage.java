/*
 * Poster name and image alongside a product image, all held as strings.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PostProductImage implements Serializable {
    public String posterName;
    public String posterImage;
    public String productImage;
}
