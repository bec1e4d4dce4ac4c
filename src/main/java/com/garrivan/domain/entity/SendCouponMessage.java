/*
 * Carries a message with an id, a link and an image URL.
 */
package com.garrivan.domain.entity;

public class SendCouponMessage {
    public String id;
    public String message;
    public String href;
    public String imageUrl;
}
