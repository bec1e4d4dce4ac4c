/*
 * Serializable promotion with an id, an image URL and a deep link kept as a plain string.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class DeskPromotion implements Serializable{

    public String id;

    public String imageUrl;

    public String deepLink;
}
