/*
 * Holds one variant's color string and image string as public fields.
 */
package com.garrivan.domain.entity;

/**
 * 商品变种图片
 */

public class ProductVariantImage {


    public String color;
    public String image;
}
