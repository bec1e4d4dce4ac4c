package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Reminder shown as a notification when the user leaves the app with items in the cart.
 */
public class CartNotification implements Serializable {

    public String message;

    public String image;
}
