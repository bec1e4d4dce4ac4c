/*
 * Serializable image record with a URL, width and height; it has the same fields as Image.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ImageEntity  implements Serializable {

    public String url;

    public int width;

    public int height;
}
