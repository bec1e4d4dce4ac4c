/*
 * Serializable message with an id, text, type, image URL, link and an enable flag.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    public  String id;

    public  String message;

    public  String type;

    public  String imageUrl;

    public  String href;

    public  boolean enable;
}
