/*
 * Serializable image reference with a URL and integer width and height.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class Image implements Serializable {

    public int width;

    public int height;

    public String url;
}
