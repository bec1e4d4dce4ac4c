/*
 * Holds an image, a message and a link for one entry, keyed by id, with no logic.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class OutSizeModel implements Serializable{
    public String id;
    public String imageUrl;
    public String message;
    public String href;
}
