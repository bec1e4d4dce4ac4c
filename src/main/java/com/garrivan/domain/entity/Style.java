package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Display style sent with a promotion (type "1" is the off style) or a saved card.
 */
public class Style implements Serializable {

    public String type;

    public String name;

    public String fontColor;

    public String color;

    public String imageURL;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getColor() {
        return color;
    }

    public String getImageURL() {
        return imageURL;
    }
}
